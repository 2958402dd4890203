/*
 * Two observable login fields. Each setter assigns before it calls notifyPropertyChanged, so
 * notified listeners read the new value.
 */
package com.torsavo.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.torsavo.BR;

/**
 * Login form, bound two-way to the email and password inputs.
 */
public class LoginModel extends BaseObservable {

    /**
     * Both fields are empty strings until set, so a getter called before any input returns blank
     * text rather than null.
     */
    private String email = "";
    private String password = "";

    @Bindable
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(BR.email);
    }

    @Bindable
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
        notifyPropertyChanged(BR.password);
    }
}
