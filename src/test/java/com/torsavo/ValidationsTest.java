/*
 * Tests the Validations singleton's form checks one model at a time, filling fields in step by
 * step so that each assertion sees the next rule fail. Each check returns the message of the first
 * rule that fails, or "" once every rule passes. Expected messages are read from the app's
 * resources through message. The order of the assertions therefore fixes the order in which the
 * rules are checked.
 */
package com.torsavo;

import com.torsavo.model.ForgotModel;
import com.torsavo.model.LoginModel;
import com.torsavo.model.ResetModel;
import com.torsavo.model.SignUpModel;
import com.torsavo.model.VerifyModel;
import com.torsavo.utils.Validations;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The form rules of the account screens: the first failed rule's message, "" when valid. */
@RunWith(RobolectricTestRunner.class)
public class ValidationsTest {

    private final Validations validations = Validations.getInstance();

    /**
     * Expected texts come from the Robolectric application's resources, so the assertions match
     * the resource text rather than a fixed English string.
     */
    private static String message(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void signUpChecksEveryFieldInOrder() {
        SignUpModel model = new SignUpModel();
        assertEquals(message(R.string.error_first_name), validations.validateSignUpFields(model));
        // Whitespace-only input counts as missing: "  " still fails the first-name rule.
        model.setFirstName("  ");
        assertEquals(message(R.string.error_first_name), validations.validateSignUpFields(model));
        model.setFirstName("Ada");
        assertEquals(message(R.string.error_last_name), validations.validateSignUpFields(model));
        model.setLastName("Muster");
        assertEquals(message(R.string.error_email), validations.validateSignUpFields(model));
        model.setEmail("ada@example");
        assertEquals(message(R.string.error_valid_email), validations.validateSignUpFields(model));
        model.setEmail(" ada@example.com ");
        assertEquals(message(R.string.error_password), validations.validateSignUpFields(model));
        model.setPassword("secret1");
        // The confirmation differs from the password only in its last character. This fails the
        // match rule, which runs only once a password is present.
        model.setConfirmPassword("secret2");
        assertEquals(message(R.string.error_password_match), validations.validateSignUpFields(model));
        model.setConfirmPassword("secret1");
        assertEquals(message(R.string.error_language), validations.validateSignUpFields(model));
        // Language and terms are checked last, and only with the terms flag set does the whole
        // form return "".
        model.setLanguage("German");
        assertEquals(message(R.string.error_terms), validations.validateSignUpFields(model));
        model.setTermCondition(true);
        assertEquals("", validations.validateSignUpFields(model));
    }

    @Test
    public void loginNeedsAWellFormedEmailAndAPassword() {
        LoginModel model = new LoginModel();
        // A present but malformed email fails first, which shows that login checks the format. A
        // one-space password is then rejected the same way as an empty one.
        model.setEmail("ada.example.com");
        model.setPassword("secret1");
        assertEquals(message(R.string.error_valid_email), validations.validateLoginFields(model));
        model.setEmail("ada@example.com");
        model.setPassword(" ");
        assertEquals(message(R.string.error_password), validations.validateLoginFields(model));
        model.setPassword("secret1");
        assertEquals("", validations.validateLoginFields(model));
    }

    @Test
    public void onlyAChangeAsksForTheCurrentPassword() {
        ResetModel model = new ResetModel();
        model.setNewPassword("newpass1");
        model.setConfirmPassword("newpass1");
        // The boolean decides whether the current password is required. With false, an empty old
        // password passes; with true, it yields error_current_password until one is set.
        assertEquals("", validations.validateResetChangePassword(model, false));
        assertEquals(message(R.string.error_current_password), validations.validateResetChangePassword(model, true));
        model.setOldPassword("secret1");
        assertEquals("", validations.validateResetChangePassword(model, true));
        model.setConfirmPassword("newpass2");
        // The match rule applies in both modes. Here it fails with false, so a different
        // confirmation is caught even when no old password is asked for.
        assertEquals(message(R.string.error_password_match), validations.validateResetChangePassword(model, false));
    }

    @Test
    public void codesAndTheForgotEmailMustBeGiven() {
        VerifyModel verify = new VerifyModel();
        assertEquals(message(R.string.error_otp), validations.validateVerifyOTPFields(verify));
        verify.setOtp("1234");
        assertEquals("", validations.validateVerifyOTPFields(verify));
        ForgotModel forgot = new ForgotModel();
        // The blank OTP fails validateForgotOTP. validateForgotEmail on the same model then
        // reports the missing email on its own.
        forgot.setOtp(" ");
        assertEquals(message(R.string.error_otp), validations.validateForgotOTP(forgot));
        assertEquals(message(R.string.error_email), validations.validateForgotEmail(forgot));
        forgot.setEmail("ada@example.com");
        assertEquals("", validations.validateForgotEmail(forgot));
    }
}
