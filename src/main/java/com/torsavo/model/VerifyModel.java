package com.torsavo.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.torsavo.BR;

/**
 * Verification form: the code mailed after registration or login.
 */
public class VerifyModel extends BaseObservable {

    private String otp = "";

    @Bindable
    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
        notifyPropertyChanged(BR.otp);
    }
}
