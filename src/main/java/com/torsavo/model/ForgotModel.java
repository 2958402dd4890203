/*
 * Two observable form fields. Each setter stores the new value first and then notifies listeners
 * of that one property.
 */
package com.torsavo.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.torsavo.BR;

/**
 * Forgot-password form: the account email and the code mailed to it.
 */
public class ForgotModel extends BaseObservable {

    /**
     * Starts as an empty string rather than null, so reading it before any input gives blank text.
     */
    private String email = "";
    private String otp = "";

    @Bindable
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(BR.email);
    }

    @Bindable
    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
        notifyPropertyChanged(BR.otp);
    }
}
