/*
 * Signs a user in and routes them onward. onActivityCreated registers observers on LoginViewModel,
 * prefills the email stored in Prefs and attaches the click and remember-me listeners. loginUser
 * validates the form, shows the white progress dialog and sends email, password and device id. A
 * verified account has its profile written to Prefs and opens DashboardActivity, an unverified one
 * goes to VerifyFragment with its token. The remember-me choice is a Prefs boolean keyed by the
 * is_true string resource, reset to false when leaving for the forgot, sign-up or verify screens
 * and after a failed attempt while ticked.
 */
package com.torsavo.ui.loginsignup;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.torsavo.R;
import com.torsavo.basecontroller.BaseFragment;
import com.torsavo.basecontroller.BaseViewModel;
import com.torsavo.databinding.FragmentLoginBinding;
import com.torsavo.model.CommonResponseModel;
import com.torsavo.ui.dashboard.DashboardActivity;
import com.torsavo.utils.Prefs;
import com.torsavo.utils.Utils;
import com.torsavo.utils.Validations;

import java.util.HashMap;
import java.util.Map;

public class LoginFragment extends BaseFragment<FragmentLoginBinding, LoginViewModel> implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {


    @Override
    protected BaseViewModel.Factory createViewModelFactory() {
        return new BaseViewModel.Factory() {
            @Override
            public BaseViewModel getClassInstance() {
                return new LoginViewModel();
            }
        };
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The success toast follows onSuccess, and the value is cleared afterwards so a replayed
        // value does not sign in twice.
        getViewModel().loginData.observe(this, data -> {
            if (data != null) {
                onSuccess(data);
                Toast.makeText(getActivity(), getString(R.string.login_successful), Toast.LENGTH_SHORT).show();
                getViewModel().loginData.setValue(null);
            }
        });

        getViewModel().errorMessage.observe(this, message -> {
            if (message != null) {
                showError(message);

                // Unticking the box also fires onCheckedChanged, which writes the same false
                // value; the explicit write makes the reset independent of the listener.
                if (getBinding().cbRemember.isChecked()) {
                    getBinding().cbRemember.setChecked(false);
                    Prefs.putBoolean(getString(R.string.is_true), false);
                }

                getViewModel().errorMessage.setValue(null);
            }
        });

        getBinding().setViewModel(getViewModel());

        // A stored email is prefilled only when present and non-empty.
        if (Prefs.contains("email")) {
            if (!Prefs.getString("email", "").isEmpty()) {
                // Deferred with post so the text is applied on a later pass of the main thread,
                // after this setup has finished.
                getBinding().etEmail.post(() -> {
                    getBinding().etEmail.setText(Prefs.getString("email", ""));

                    // place the cursor after the prefilled email
                    int position = getBinding().etEmail.length();
                    Editable etext = getBinding().etEmail.getText();
                    Selection.setSelection(etext, position);
                });
            }
        }

        getBinding().tvCreateNewAccount.setOnClickListener(this);
        getBinding().tvForgotPassword.setOnClickListener(this);
        getBinding().btnLogin.setOnClickListener(this);
        getBinding().cbRemember.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        System.out.println("LoginFragment.onCheckedChanged---->" + isChecked);
        // Every toggle, including the untick done after an error, writes the flag at once.
        Prefs.putBoolean(getString(R.string.is_true), isChecked);
    }

    @Override
    public void onClick(View view) {
        System.out.println("LoginFragment.onClick");
        int id = view.getId();
        if (id == R.id.btn_login) {
            loginUser();
        } else if (id == R.id.tv_forgot_password) {
            // Leaving for another screen drops the remember-me flag before the fragment is
            // replaced.
            Prefs.putBoolean(getString(R.string.is_true), false);
            loadFragment(ForgotFragment.class, null, true, null, null);
        } else if (id == R.id.tv_create_new_account) {
            Prefs.putBoolean(getString(R.string.is_true), false);
            loadFragment(SignUpFragment.class, null, true, null, null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected Class<LoginViewModel> getViewModelClass() {
        return LoginViewModel.class;
    }

    private void loginUser() {
        if (getActivity() != null && Utils.getInstance().isInternetAvailable(getActivity())) {
            // An empty result means the fields passed; otherwise it is shown as a snackbar and no
            // request is sent.
            String error = Validations.getInstance().validateLoginFields(getViewModel().getModel());

            if (error.isEmpty()) {
                ((LoginSignUpActivity) getActivity()).showProgressDialogWhite();

                Map<String, String> params = new HashMap<>();
                params.put("email", getViewModel().getModel().getEmail());
                params.put("password", getViewModel().getModel().getPassword());
                // udid comes from Utils.getDeviceId for the host activity.
                params.put("udid", Utils.getInstance().getDeviceId(getActivity()));

                getViewModel().login(params);
            } else {
                Utils.getInstance().showSnackBar(getBinding().getRoot(), error);
            }

        } else {
            Utils.getInstance().showSnackBar(getBinding().getRoot(), getActivity().getString(R.string.error_internet));
        }
    }

    private void onSuccess(CommonResponseModel.DataBean data) {
        if (getActivity() != null) {
            if (((LoginSignUpActivity) getActivity()).isShowingWhite()) {
                ((LoginSignUpActivity) getActivity()).hideProgressDialogWhite();
            }

            // getIsVerified picks the route: 1 opens the dashboard, 0 goes to verification, and
            // any other value leaves the user here with the dialog hidden.
            if (data.getIsVerified() == 1) {

                // When an account other than the one whose email is stored signs in, Prefs is
                // cleared before the new profile is written, so values kept for the earlier user
                // are removed.
                if (Prefs.contains("email")) {
                    if (!Prefs.getString("email", "").equals(data.getEmail())) {
                        Prefs.clear();
                    }
                }

                Prefs.putString("access_token", data.getAccessToken());
                Prefs.putString("first_name", data.getFirstName());
                Prefs.putString("last_name", data.getLastName());
                Prefs.putString("email", data.getEmail());
                Prefs.putString("language", data.getLanguage());
                Prefs.putString("country", data.getCountry());
                // Finishing the login activity keeps the back button from returning to it from the
                // dashboard.
                startActivity(new Intent(getActivity(), DashboardActivity.class));
                getActivity().finish();
            } else if (data.getIsVerified() == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("access_token", data.getAccessToken());
                // The remember-me choice travels to VerifyFragment in the bundle and is then reset
                // in Prefs, so afterwards it exists only in that bundle.
                bundle.putBoolean("is_remember", Prefs.getBoolean(getString(R.string.is_true), false));
                Prefs.putBoolean(getString(R.string.is_true), false);
                loadFragment(VerifyFragment.class, null, true, bundle, null);
            }
        }
    }

    /**
     * Only hides the white dialog; the errorMessage observer handles the remember-me reset.
     */
    private void showError(String message) {
        if (getActivity() != null) {
            if (((LoginSignUpActivity) getActivity()).isShowingWhite()) {
                ((LoginSignUpActivity) getActivity()).hideProgressDialogWhite();
            }
        }
    }
}
