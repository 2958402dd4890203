/*
 * Observable state of the sign-up form: six text fields and one boolean. Each has a bindable
 * getter and a setter that stores the value and then raises that property's change event. Views
 * bound to a property read it again through its getter after the event.
 */
package com.torsavo.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.torsavo.BR;

/**
 * Sign-up form, bound two-way to its inputs and the terms checkbox.
 */
public class SignUpModel extends BaseObservable {

    /**
     * The text fields start empty rather than null, so the getters return blank text before any
     * input.
     */
    private String firstName = "";
    private String lastName = "";
    private String email = "";
    private String password = "";
    private String confirmPassword = "";
    private String language = "";
    /**
     * Defaults to false, so the box reads as unticked until setTermCondition(true) runs.
     */
    private boolean termCondition;

    @Bindable
    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
        notifyPropertyChanged(BR.firstName);
    }

    @Bindable
    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
        notifyPropertyChanged(BR.lastName);
    }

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

    @Bindable
    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
        notifyPropertyChanged(BR.confirmPassword);
    }

    @Bindable
    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
        notifyPropertyChanged(BR.language);
    }

    /**
     * The getter uses the is prefix, but data binding still exposes it as the termCondition
     * property, which matches BR.termCondition below.
     */
    @Bindable
    public boolean isTermCondition() {
        return termCondition;
    }

    public void setTermCondition(boolean termCondition) {
        this.termCondition = termCondition;
        notifyPropertyChanged(BR.termCondition);
    }
}
