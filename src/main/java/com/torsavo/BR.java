/*
 * Gives each bindable property name a fixed integer id. DataBinderMapperImpl.InnerBrLookup maps
 * these same numbers back to names, so any change to a value here has to be made there too.
 */
package com.torsavo;

public class BR {
    public static final int _all = 0;

    public static final int confirmPassword = 13;

    public static final int data = 3;

    public static final int email = 16;

    public static final int firstName = 10;

    public static final int isVisible = 9;

    public static final int language = 8;

    public static final int lastName = 1;

    public static final int model = 14;

    public static final int newPassword = 6;

    public static final int oldPassword = 5;

    public static final int otp = 7;

    public static final int password = 11;

    public static final int termCondition = 2;

    public static final int toolbarView = 15;

    public static final int viewModel = 12;

    /**
     * viewmodel (4) and viewModel (12) differ only in letter case, and they are separate ids with
     * separate names.
     */
    public static final int viewmodel = 4;
}
