package com.torsavo.ui.loginsignup;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.torsavo.R;
import com.torsavo.basecontroller.BaseActivity;
import com.torsavo.utils.Prefs;

/**
 * Hosts the login, sign-up, verify, forgot and reset screens in one container, starting with
 * LoginFragment.
 */
public class LoginSignUpActivity extends BaseActivity {

    @Override
    protected int getContainerId() {
        return R.id.container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_login_sign_up);

        // A recreated activity gets its fragments back from the fragment manager.
        if (savedInstanceState == null) {
            // LoginFragment is the single bottom entry, so back from it finishes the activity.
            replaceFragment(LoginFragment.class, null, true, null, null);

            // A language change restarted the app from the sign-up form, which was saved first:
            // SignUpFragment opens on top of login and fills it in again.
            if (Prefs.getBoolean(getString(R.string.reg_is_language), false)) {
                replaceFragment(SignUpFragment.class, null, true, null, null);
            }
        }
    }
}
