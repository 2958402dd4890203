/*
 * Drives the account screens end to end under Robolectric against a local backend. Each test
 * starts the app through the splash, types into views and clicks them. It then waits for
 * fragments, toasts, snackbars or the next activity while the main looper and network calls run.
 * The static helpers wrap these waits and are also used by AccountRulesTest. The tests use fresh
 * random addresses so that accounts created earlier in the same backend process never collide, and
 * they check both the screens and the Prefs keys the app writes.
 */
package com.torsavo;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.torsavo.basecontroller.BaseActivity;
import com.torsavo.ui.dashboard.DashboardActivity;
import com.torsavo.ui.loginsignup.ChangePasswordFragment;
import com.torsavo.ui.loginsignup.ForgotFragment;
import com.torsavo.ui.loginsignup.LoginFragment;
import com.torsavo.ui.loginsignup.LoginSignUpActivity;
import com.torsavo.ui.loginsignup.ResetFragment;
import com.torsavo.ui.loginsignup.SignUpFragment;
import com.torsavo.ui.loginsignup.VerifyFragment;
import com.torsavo.ui.setting.SettingFragment;
import com.torsavo.utils.BottomNavigationViewEx;
import com.torsavo.utils.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.UUID;

import static com.torsavo.AppTestSupport.SERVER;
import static com.torsavo.AppTestSupport.click;
import static com.torsavo.AppTestSupport.createUser;
import static com.torsavo.AppTestSupport.launch;
import static com.torsavo.AppTestSupport.type;
import static com.torsavo.AppTestSupport.waitFor;
import static com.torsavo.AppTestSupport.waitForFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs through the app's screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Builds the address from the job name, a dash and the first eight hex characters of a random
     * UUID under the example.com domain, so each call yields a new account in the shared backend.
     */
    static String newEmail(String job) {
        return job + "-" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
    }

    /** Waits until the activity starts another one and goes on to it. */
    static Activity next(Activity activity) {
        // peek leaves the intent in place, so after the wait it is still there for
        // getNextStartedActivity to take.
        waitFor("a started activity", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        try {
            // follow also goes through any activity the started one launches in turn, so the
            // caller gets the screen where the chain stops.
            return AppTestSupport.follow(Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static void waitForToast(String text) {
        // Only the text of the most recent toast is compared, and the wait ends as soon as it
        // matches.
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static boolean showsSnackbar(View view, String text) {
        // This is a depth-first search of the view tree. The id is checked before the cast, so
        // only the snackbar_text view is treated as a TextView.
        if (view.getId() == R.id.snackbar_text && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsSnackbar(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static void waitForSnackbar(Activity activity, int message) {
        String text = activity.getString(message);
        // The search starts at the decor view, so a snackbar anywhere in the window is found.
        waitFor("snackbar " + text, () -> showsSnackbar(activity.getWindow().getDecorView(), text));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean remembered() {
        // The login screen's remember box is stored under is_true, and the value is false when the
        // key was never written.
        return Prefs.getBoolean("is_true", false);
    }

    /** Starts the app and logs in on the login screen; returns the screen reached. */
    static Activity logIn(String email, String password, boolean remember) {
        Activity login = launch();
        waitForFragment(login, LoginFragment.class);
        type(login, R.id.et_email, email);
        type(login, R.id.et_password, password);
        if (remember) {
            // A click toggles the box, so this relies on it starting unticked.
            click(login, R.id.cb_remember);
        }
        click(login, R.id.btn_login);
        // next waits for another activity to start. A login that stays on the form therefore fails
        // the wait after the 15 s limit in waitFor.
        return next(login);
    }

    static void selectTab(Activity dashboard, int itemId) {
        ((BottomNavigationViewEx) dashboard.findViewById(R.id.bottom_navigation)).setSelectedItemId(itemId);
        // Idling runs what the selection queued on the main looper before the caller looks at the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void clickSetting(Activity dashboard, int position) {
        selectTab(dashboard, R.id.action_setting);
        waitForFragment(dashboard, SettingFragment.class);
        RecyclerView list = dashboard.findViewById(R.id.recycler_view);
        // A RecyclerView has no child rows until it is measured and laid out. Without this
        // 1080x1920 frame, getChildAt would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // position indexes the laid-out rows. The tests below use 0 to reach
        // ChangePasswordFragment and 1 to open the delete dialog.
        list.getChildAt(position).findViewById(R.id.rl_parent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String loginStatus(String email, String password) throws IOException {
        // A regex keeps only the digits of the status field. If the field is missing, replaceAll
        // returns the whole answer unchanged and the comparison fails.
        return AppTestSupport.post("login", "email=" + email + "&password=" + password + "&udid=t")
                .replaceAll(".*\"status\"\\s*:\\s*(\\d+).*", "$1");
    }

    @Test
    public void logIn() throws IOException {
        String email = newEmail("login");
        createUser(email, "secret1", true);
        Activity login = launch();
        waitForFragment(login, LoginFragment.class);

        // On an empty form the e-mail rule fires before the password rule, so error_email shows.
        click(login, R.id.btn_login);
        waitForSnackbar(login, R.string.error_email);
        // An address with no dot after the @ fails the pattern check and gives error_valid_email.
        type(login, R.id.et_email, "ada@example");
        click(login, R.id.btn_login);
        waitForSnackbar(login, R.string.error_valid_email);

        type(login, R.id.et_email, email);
        type(login, R.id.et_password, "wrong1");
        // Ticking the box writes the flag at once, before any request is made.
        click(login, R.id.cb_remember);
        assertTrue(remembered());
        click(login, R.id.btn_login);
        waitForToast("Wrong password");
        // A rejected login unticks the box and clears the stored flag again.
        assertFalse(((CheckBox) login.findViewById(R.id.cb_remember)).isChecked());
        assertFalse(remembered());

        type(login, R.id.et_password, "secret1");
        click(login, R.id.btn_login);
        assertTrue(next(login) instanceof DashboardActivity);
        // A successful login stores the e-mail and a non-empty access token.
        assertEquals(email, Prefs.getString("email", ""));
        assertFalse(Prefs.getString("access_token", "").isEmpty());

        // Next start without "remember": the login screen with the email filled in.
        login = launch();
        waitForFragment(login, LoginFragment.class);
        Activity prefilled = login;
        // Polled with waitFor, so the looper keeps running until the saved e-mail appears in the
        // field.
        waitFor("prefilled email", () -> email.equals(text(prefilled, R.id.et_email)));
        type(login, R.id.et_password, "secret1");
        click(login, R.id.cb_remember);
        click(login, R.id.btn_login);
        assertTrue(next(login) instanceof DashboardActivity);
        assertTrue(remembered());
        // With remember stored, a fresh launch passes the login screen and ends on the dashboard.
        assertTrue(launch() instanceof DashboardActivity);
    }

    @Test
    public void signUpWithLanguageChoice() throws IOException {
        Activity login = launch();
        waitForFragment(login, LoginFragment.class);
        click(login, R.id.tv_create_new_account);
        waitForFragment(login, SignUpFragment.class);
        // First name is the first sign-up rule, so the empty form shows error_first_name.
        click(login, R.id.btn_register);
        waitForSnackbar(login, R.string.error_first_name);

        String email = newEmail("signup");
        type(login, R.id.et_first_name, "Ada");
        type(login, R.id.et_last_name, "Muster");
        type(login, R.id.et_email, email);
        type(login, R.id.et_password, "secret1");
        type(login, R.id.et_confirm_password, "secret1");
        click(login, R.id.et_language);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        assertEquals("de", Prefs.getString("lang_code", ""));
        assertEquals(2, Prefs.getInt("is_celsius", -1));

        // Restarted through the splash in German, the form filled in again.
        Activity form = next(login);
        assertTrue(form instanceof LoginSignUpActivity);
        waitForFragment(form, SignUpFragment.class);
        waitFor("restored form", () -> email.equals(text(form, R.id.et_email)));
        // The German button label shows that the restart applied the new locale, while the typed
        // fields are put back.
        assertEquals("Registrieren", text(form, R.id.btn_register));
        assertEquals("Ada", text(form, R.id.et_first_name));
        assertEquals("secret1", text(form, R.id.et_confirm_password));
        assertEquals("German", text(form, R.id.et_language));

        click(form, R.id.btn_register);
        // Terms are the last rule, so with every other field valid, error_terms shows.
        waitForSnackbar(form, R.string.error_terms);
        click(form, R.id.cb_term);
        click(form, R.id.btn_register);
        VerifyFragment verify = waitForFragment(form, VerifyFragment.class);
        // Logging in directly with the new account returns the same access token that the verify
        // screen received in its bundle.
        String answer = AppTestSupport.post("login", "email=" + email + "&password=secret1&udid=t");
        assertTrue(answer.contains("\"access_token\":\"" + verify.getBundle().getString("access_token") + "\""));
    }

    @Test
    public void verifyAccount() throws IOException {
        String email = newEmail("verify");
        // The account is left unverified, so the login leads to VerifyFragment instead of the
        // dashboard.
        createUser(email, "secret1", false);
        Activity login = launch();
        waitForFragment(login, LoginFragment.class);
        type(login, R.id.et_email, email);
        type(login, R.id.et_password, "secret1");
        click(login, R.id.cb_remember);
        click(login, R.id.btn_login);
        waitForFragment(login, VerifyFragment.class);

        type(login, R.id.et_verification_code, "wrong");
        click(login, R.id.btn_confirm);
        waitForToast("Wrong verification code");
        // lastCode returns the code the backend last mailed to this address.
        String first = SERVER.lastCode(email);
        click(login, R.id.tv_resend);
        waitForToast("A verification code was sent to " + email);
        // A new code was mailed (a new one even if its four digits repeat the old ones).
        assertNotSame(first, SERVER.lastCode(email));

        // The current code is entered after the resend, so the earlier code is no longer the one
        // expected.
        type(login, R.id.et_verification_code, SERVER.lastCode(email));
        click(login, R.id.btn_confirm);
        assertTrue(next(login) instanceof DashboardActivity);
        assertEquals(email, Prefs.getString("email", ""));
        // The "remember" ticked on the login screen comes through verification.
        assertTrue(remembered());
    }

    @Test
    public void forgotAndResetPassword() throws IOException {
        String email = newEmail("forgot");
        createUser(email, "secret1", true);
        Activity login = launch();
        waitForFragment(login, LoginFragment.class);
        click(login, R.id.tv_forgot_password);
        waitForFragment(login, ForgotFragment.class);

        type(login, R.id.et_email, email);
        click(login, R.id.btn_send_verification);
        // The code field shows only after the send succeeds, and the same button then reads
        // re-send.
        waitFor("code field", () -> login.findViewById(R.id.layout_verification_code).isShown());
        assertEquals(login.getString(R.string.re_send_verification_code), text(login, R.id.btn_send_verification));
        type(login, R.id.et_verification_code, SERVER.lastCode(email));
        click(login, R.id.btn_confirm);
        waitForFragment(login, ResetFragment.class);

        type(login, R.id.et_new_password, "newpass1");
        type(login, R.id.et_confirm_password, "newpass1");
        // Saving the new password opens a new login activity rather than going back to a fragment.
        click(login, R.id.btn_confirm);
        Activity again = next(login);
        assertTrue(again instanceof LoginSignUpActivity);
        waitForFragment(again, LoginFragment.class);
        // logIn launches the app again, which shows that the new password works through the whole
        // flow.
        assertTrue(logIn(email, "newpass1", false) instanceof DashboardActivity);
    }

    @Test
    public void changePassword() throws IOException {
        String email = newEmail("change");
        createUser(email, "secret1", true);
        // logIn without remember lands on the dashboard.
        Activity dashboard = logIn(email, "secret1", false);
        clickSetting(dashboard, 0);
        waitForFragment(dashboard, ChangePasswordFragment.class);

        type(dashboard, R.id.et_old_password, "wrong1");
        type(dashboard, R.id.et_new_password, "newpass1");
        type(dashboard, R.id.et_confirm_password, "newpass1");
        click(dashboard, R.id.btn_confirm);
        waitForToast("Wrong current password");
        // A rejected change leaves the new-password field as typed.
        assertEquals("newpass1", text(dashboard, R.id.et_new_password));

        type(dashboard, R.id.et_old_password, "secret1");
        click(dashboard, R.id.btn_confirm);
        // The screen shows success only by clearing all three fields. The direct login afterwards
        // confirms that the new password gives status 200.
        waitFor("cleared fields", () -> text(dashboard, R.id.et_new_password).isEmpty());
        assertEquals("", text(dashboard, R.id.et_old_password));
        assertEquals("", text(dashboard, R.id.et_confirm_password));
        assertEquals("200", loginStatus(email, "newpass1"));
    }

    @Test
    public void deleteAccount() throws IOException {
        String email = newEmail("delete");
        createUser(email, "secret1", true);
        Activity dashboard = logIn(email, "secret1", false);
        clickSetting(dashboard, 1);
        // Row 1 opens a dialog, so the latest shown dialog is the one holding the password field.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView password = dialog.findViewById(R.id.et_old_password);

        // An empty password is refused with error_current_password shown as a toast.
        dialog.findViewById(R.id.txt_save).performClick();
        waitForToast(dashboard.getString(R.string.error_current_password));
        password.setText("wrong1");
        dialog.findViewById(R.id.txt_save).performClick();
        waitForToast("Wrong password");
        // A wrong password leaves the dialog open for another try.
        assertTrue(dialog.isShowing());

        password.setText("secret1");
        dialog.findViewById(R.id.txt_save).performClick();
        Activity login = next(dashboard);
        assertTrue(login instanceof LoginSignUpActivity);
        waitForFragment(login, LoginFragment.class);
        assertFalse(dialog.isShowing());
        // After deletion the same credentials give status 201, which sets a deleted account apart
        // from the 200 of a valid one.
        assertEquals("201", loginStatus(email, "secret1"));
    }

    @Test
    public void logOut() throws IOException {
        String email = newEmail("logout");
        createUser(email, "secret1", true);
        Activity dashboard = logIn(email, "secret1", true);
        BottomNavigationViewEx bar = dashboard.findViewById(R.id.bottom_navigation);

        // Settings is selected first, so a cancelled log-out has a tab to return to.
        selectTab(dashboard, R.id.action_setting);
        selectTab(dashboard, R.id.action_log_out);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(R.id.action_log_out, bar.getSelectedItemId());
        // Here the positive button cancels. The dialog closes, the selection goes back to
        // settings, no activity starts and remember stays set.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("dialog closed", () -> !confirm.isShowing());
        assertEquals(R.id.action_setting, bar.getSelectedItemId());
        assertTrue(((BaseActivity) dashboard).getCurrentFragment() instanceof SettingFragment);
        assertNull(shadowOf(dashboard).peekNextStartedActivity());
        assertTrue(remembered());

        selectTab(dashboard, R.id.action_log_out);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Activity login = next(dashboard);
        assertTrue(login instanceof LoginSignUpActivity);
        assertFalse(remembered());
        waitForFragment(login, LoginFragment.class);
        waitFor("prefilled email", () -> email.equals(text(login, R.id.et_email)));
    }
}
