/*
 * Validates the login, sign-up, verification, forgot-password and reset or change-password forms.
 * Each public method checks its fields in a fixed order and returns the localized message of the
 * first rule that fails, or an empty string. The shared helpers check an e-mail address and a
 * password pair, and they treat null or whitespace-only text as empty. Messages come through the
 * application's global context, so that context must exist before any call.
 */
package com.torsavo.utils;

import android.util.Patterns;

import com.torsavo.R;
import com.torsavo.basecontroller.BaseApplication;
import com.torsavo.model.ForgotModel;
import com.torsavo.model.LoginModel;
import com.torsavo.model.ResetModel;
import com.torsavo.model.SignUpModel;
import com.torsavo.model.VerifyModel;

/**
 * Checks the forms. Each method returns "" when the form is valid, otherwise the message of the
 * first failed rule.
 */
public class Validations {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static Validations instance;

    public static Validations getInstance() {
        if (instance == null) {
            instance = new Validations();
        }
        return instance;
    }

    public String validateForgotEmail(ForgotModel model) {
        return checkEmail(model.getEmail());
    }

    public String validateForgotOTP(ForgotModel model) {
        return isEmpty(model.getOtp()) ? message(R.string.error_otp) : "";
    }

    public String validateLoginFields(LoginModel model) {
        String error = checkEmail(model.getEmail());
        // The password is checked only after the e-mail passes, so a form with both fields wrong
        // reports the e-mail.
        if (error.isEmpty() && isEmpty(model.getPassword())) {
            error = message(R.string.error_password);
        }
        return error;
    }

    /**
     * The old password is asked for only when isChange is true.
     */
    public String validateResetChangePassword(ResetModel model, boolean isChange) {
        // On a reset (isChange false) an empty old password is ignored, and only the new pair is
        // checked.
        if (isChange && isEmpty(model.getOldPassword())) {
            return message(R.string.error_current_password);
        }
        return checkPasswords(model.getNewPassword(), model.getConfirmPassword());
    }

    /**
     * Rules run in this order: first name, last name, e-mail, password pair, language, terms. For
     * example, a filled form with the terms box unticked yields error_terms.
     */
    public String validateSignUpFields(SignUpModel model) {
        if (isEmpty(model.getFirstName())) {
            return message(R.string.error_first_name);
        }
        if (isEmpty(model.getLastName())) {
            return message(R.string.error_last_name);
        }
        String error = checkEmail(model.getEmail());
        if (error.isEmpty()) {
            error = checkPasswords(model.getPassword(), model.getConfirmPassword());
        }
        if (error.isEmpty() && isEmpty(model.getLanguage())) {
            error = message(R.string.error_language);
        }
        if (error.isEmpty() && !model.isTermCondition()) {
            error = message(R.string.error_terms);
        }
        return error;
    }

    public String validateVerifyOTPFields(VerifyModel model) {
        return isEmpty(model.getOtp()) ? message(R.string.error_otp) : "";
    }

    private String checkEmail(String email) {
        if (isEmpty(email)) {
            return message(R.string.error_email);
        }
        // The address is trimmed only for matching, so surrounding spaces pass while the model
        // keeps the untrimmed value.
        if (!Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
            return message(R.string.error_valid_email);
        }
        return "";
    }

    private String checkPasswords(String password, String confirmPassword) {
        if (isEmpty(password)) {
            return message(R.string.error_password);
        }
        // The comparison is exact and untrimmed, so "secret1 " does not match "secret1". A null
        // confirmation also fails, because equals(null) is false.
        if (!password.equals(confirmPassword)) {
            return message(R.string.error_password_match);
        }
        return "";
    }

    private boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    private String message(int resId) {
        return BaseApplication.getGlobalContext().getString(resId);
    }
}
