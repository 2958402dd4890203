/*
 * Builds the backend's replies by hand and feeds them straight into each account view model's
 * onSuccess, then reads back which LiveData field each reply reached. Robolectric supplies the
 * Android runtime and the toast shadow that the checks read. The first test covers login, sign-up,
 * reset and change of password. The second covers the two code screens, where the request name
 * passed with the reply decides which field a 200 fills.
 */
package com.torsavo.ui.loginsignup;

import com.google.gson.Gson;
import com.torsavo.model.CommonResponseModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.ResponseBody;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * The account view models route the backend's answer by its status: 200 hands the user on to the
 * screen, 201 the message (toasted) that only closes the screen's progress dialog, as does an
 * HTTP error.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewModelRoutingTest {

    /**
     * Wraps a Gson-parsed CommonResponseModel in a successful Retrofit response. With withUser, a
     * data object with access_token "t1" is added, which the assertions read back. The message is
     * pasted into the JSON unescaped, so it must hold no quotes or backslashes.
     */
    private static Response<Object> answer(int status, String message, boolean withUser) {
        return Response.success(new Gson().fromJson("{\"status\":" + status + ",\"message\":\"" + message + "\""
                + (withUser ? ",\"data\":{\"access_token\":\"t1\",\"is_verified\":1}" : "") + "}",
                CommonResponseModel.class));
    }

    @Test
    public void loginSignUpAndPasswordsPostTheUserOn200AndTheMessageOn201() {
        LoginViewModel login = new LoginViewModel();
        // An HTTP error reaches the screen as its message, so the progress dialog closes.
        login.onSuccess(Response.error(500, ResponseBody.create(null, "")), "login");
        // Retrofit's Response.error gives its raw response the message "Response.error()", and
        // that text is what reaches errorMessage.
        assertEquals("Response.error()", login.errorMessage.getValue());
        login.onSuccess(answer(200, "Login successful", true), "login");
        assertEquals("t1", login.loginData.getValue().getAccessToken());
        // The same view model is reused, so this 201 overwrites the error message left by the HTTP
        // error.
        login.onSuccess(answer(201, "Wrong password", false), "login");
        assertEquals("Wrong password", login.errorMessage.getValue());
        // The 201 message is also toasted; ShadowToast reads back only the latest toast shown.
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());

        SignUpViewModel signUp = new SignUpViewModel();
        signUp.onSuccess(answer(200, "Registered", true), "register");
        assertEquals("t1", signUp.signUpSuccess.getValue().getAccessToken());
        signUp.onSuccess(answer(201, "This email is already registered", false), "register");
        assertEquals("This email is already registered", signUp.signUpError.getValue());

        ResetViewModel reset = new ResetViewModel();
        reset.onSuccess(answer(201, "Unknown user", false), "reset-password");
        assertEquals("Unknown user", reset.errorMessage.getValue());
        // A 201 leaves passwordChanged unset, so the screen is not moved on.
        assertNull(reset.passwordChanged.getValue());
        reset.onSuccess(answer(200, "Password reset", true), "reset-password");
        assertEquals("t1", reset.passwordChanged.getValue().getAccessToken());
        // A change succeeds on the status alone, whatever data comes with it.
        ResetViewModel change = new ResetViewModel();
        // A fresh ResetViewModel is used, so passwordChanged starts out null, unlike the reset
        // instance that was just filled.
        change.onSuccess(Response.error(500, ResponseBody.create(null, "")), "change-password");
        assertEquals("Response.error()", change.errorMessage.getValue());
        change.onSuccess(answer(200, "Password changed", false), "change-password");
        // The reply carries no data object, yet the field is still set.
        assertNotNull(change.passwordChanged.getValue());
        change.onSuccess(answer(201, "Wrong current password", false), "change-password");
        assertEquals("Wrong current password", change.errorMessage.getValue());
    }

    @Test
    public void codeScreensRouteSendingAndCheckingApart() {
        VerifyViewModel verify = new VerifyViewModel();
        verify.onSuccess(answer(201, "Wrong verification code", false), "verify-otp");
        assertEquals("Wrong verification code", verify.errorMessage.getValue());
        // A resent code only closes the dialog: it never opens the dashboard.
        verify.onSuccess(answer(200, "A verification code was sent", true), "resend-otp");
        assertEquals("A verification code was sent", verify.errorMessage.getValue());
        assertNull(verify.verifyResendResponseModel.getValue());
        verify.onSuccess(answer(200, "Code verified", true), "verify-otp");
        assertEquals("t1", verify.verifyResendResponseModel.getValue().getAccessToken());

        ForgotViewModel forgot = new ForgotViewModel();
        // ForgotViewModel sends its code under the same "resend-otp" name, but here a 200 fills
        // resendOtpData.
        forgot.onSuccess(answer(201, "Unknown user", false), "resend-otp");
        assertEquals("Unknown user", forgot.errorMessage.getValue());
        forgot.onSuccess(answer(200, "A verification code was sent", true), "resend-otp");
        assertEquals("t1", forgot.resendOtpData.getValue().getAccessToken());
        // Sending and checking fill separate fields, so a sent code leaves verifyOtpData unset.
        assertNull(forgot.verifyOtpData.getValue());
        forgot.onSuccess(answer(200, "Code verified", true), "verify-otp");
        assertEquals("t1", forgot.verifyOtpData.getValue().getAccessToken());
    }
}
