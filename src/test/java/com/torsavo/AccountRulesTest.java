/*
 * Checks two Prefs rules of the login flow under Robolectric. The remember flag mirrors the login
 * screen's checkbox and is reset when the user leaves for another screen. A login as a different
 * account wipes every stored key before the new session is saved. The helpers and accounts come
 * from AccountJobsTest and AppTestSupport.
 */
package com.torsavo;

import android.app.Activity;

import com.torsavo.ui.dashboard.DashboardActivity;
import com.torsavo.ui.loginsignup.ForgotFragment;
import com.torsavo.ui.loginsignup.LoginFragment;
import com.torsavo.utils.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import static com.torsavo.AccountJobsTest.logIn;
import static com.torsavo.AccountJobsTest.newEmail;
import static com.torsavo.AccountJobsTest.remembered;
import static com.torsavo.AppTestSupport.click;
import static com.torsavo.AppTestSupport.createUser;
import static com.torsavo.AppTestSupport.launch;
import static com.torsavo.AppTestSupport.waitForFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the login rests on: the "remember" flag and whose data the Prefs hold. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    @Test
    public void rememberFollowsTheBoxAndIsDroppedOnLeavingTheLoginScreen() {
        Activity login = launch();
        waitForFragment(login, LoginFragment.class);
        click(login, R.id.cb_remember);
        assertTrue(remembered());
        // A second click unticks the box, and the flag follows straight away.
        click(login, R.id.cb_remember);
        assertFalse(remembered());
        // With the box ticked again, going to forgot password must still leave the flag false.
        click(login, R.id.cb_remember);
        click(login, R.id.tv_forgot_password);
        waitForFragment(login, ForgotFragment.class);
        assertFalse(remembered());
    }

    @Test
    public void loggingInAsAnotherAccountClearsThePreviousOnesData() throws IOException {
        String first = newEmail("first");
        String second = newEmail("second");
        createUser(first, "secret1", true);
        createUser(second, "secret1", true);
        logIn(first, "secret1", false);
        String firstToken = Prefs.getString("access_token", "");
        // This marker under the report-list key shows whether the next login keeps or wipes the
        // stored data.
        Prefs.putString("pearly_report_list", "[]");

        // The same account again keeps its data.
        assertTrue(logIn(first, "secret1", false) instanceof DashboardActivity);
        assertEquals("[]", Prefs.getString("pearly_report_list", ""));

        // Another one: all Prefs are wiped before its session is saved, the ticked "remember" too.
        assertTrue(logIn(second, "secret1", true) instanceof DashboardActivity);
        assertFalse(Prefs.contains("pearly_report_list"));
        assertFalse(remembered());
        assertEquals(second, Prefs.getString("email", ""));
        // The token differs from the first account's, so the stored session really changed.
        assertFalse(Prefs.getString("access_token", "").equals(firstToken));
        assertFalse(Prefs.getString("access_token", "").isEmpty());
    }
}
