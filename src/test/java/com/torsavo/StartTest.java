/*
 * Checks which screen the launcher ends on for three states of the stored preferences: nothing
 * stored, is_true with an access token, and is_true alone. Only the pair leads to
 * DashboardActivity, where the temperature field holds the please_sync text.
 */
package com.torsavo;

import android.app.Activity;
import android.widget.TextView;

import com.torsavo.ui.dashboard.DashboardActivity;
import com.torsavo.ui.dashboard.DashboardFragment;
import com.torsavo.ui.loginsignup.LoginFragment;
import com.torsavo.ui.loginsignup.LoginSignUpActivity;
import com.torsavo.utils.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The launcher's start. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void freshInstallStartsOnTheLoginScreen() {
        Activity activity = AppTestSupport.launch();

        assertTrue(activity instanceof LoginSignUpActivity);
        AppTestSupport.waitForFragment(activity, LoginFragment.class);
        assertTrue(activity.findViewById(R.id.btn_login).isShown());
        assertTrue(activity.findViewById(R.id.tv_create_new_account).isShown());
    }

    @Test
    public void rememberedSessionStartsOnTheDashboard() {
        Prefs.putBoolean("is_true", true);
        Prefs.putString("access_token", "token");

        Activity activity = AppTestSupport.launch();

        assertTrue(activity instanceof DashboardActivity);
        AppTestSupport.waitForFragment(activity, DashboardFragment.class);
        // Right after start, the temperature field holds the please_sync string rather than a
        // value.
        assertEquals(activity.getString(R.string.please_sync),
                ((TextView) activity.findViewById(R.id.tv_temperature)).getText().toString());
    }

    @Test
    public void remembranceWithoutTokenStartsOnTheLoginScreen() {
        Prefs.putBoolean("is_true", true);

        // The flag alone does not skip login; an access token must be stored as well.
        assertTrue(AppTestSupport.launch() instanceof LoginSignUpActivity);
    }
}
