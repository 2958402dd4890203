/*
 * Three observable password fields. Each setter stores its value and then notifies only its own
 * generated BR id, so bound views update just that field.
 */
package com.torsavo.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.torsavo.BR;

/**
 * Reset and change password form. The old password is used by the change flow only.
 */
public class ResetModel extends BaseObservable {

    /**
     * All three start empty, so the getters return blank text rather than null before the user
     * types.
     */
    private String oldPassword = "";
    private String newPassword = "";
    private String confirmPassword = "";

    @Bindable
    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
        notifyPropertyChanged(BR.oldPassword);
    }

    @Bindable
    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
        notifyPropertyChanged(BR.newPassword);
    }

    @Bindable
    public String getConfirmPassword() {
        return confirmPassword;
    }

    /**
     * BR.confirmPassword is a separate id from BR.newPassword, so the listeners of each field fire
     * independently of the other.
     */
    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
        notifyPropertyChanged(BR.confirmPassword);
    }
}
