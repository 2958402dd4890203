/*
 * Takes the one-time code the user types in and sends a verify or resend request through
 * VerifyViewModel, using the access token handed in through the bundle. Results come back through
 * two LiveData fields, and each value is cleared after it is handled. A verified reply replaces
 * the stored session preferences, opens DashboardActivity and finishes the host. Any error only
 * dismisses the white progress dialog. The host activity is cast to LoginSignUpActivity
 * throughout.
 */
package com.torsavo.ui.loginsignup;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.torsavo.R;
import com.torsavo.basecontroller.BaseFragment;
import com.torsavo.basecontroller.BaseViewModel;
import com.torsavo.databinding.FragmentVerifyBinding;
import com.torsavo.model.CommonResponseModel;
import com.torsavo.ui.dashboard.DashboardActivity;
import com.torsavo.utils.Prefs;
import com.torsavo.utils.Utils;
import com.torsavo.utils.Validations;

import java.util.HashMap;
import java.util.Map;

public class VerifyFragment extends BaseFragment<FragmentVerifyBinding, VerifyViewModel> implements View.OnClickListener {

    /**
     * Token received from the bundle; it is sent with both the verify request and the resend
     * request.
     */
    private String accessToken = "";
    /**
     * Remember-me choice from the bundle, saved under the is_true preference key once verification
     * succeeds.
     */
    private boolean isRemember = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_verify;
    }

    @Override
    protected Class<VerifyViewModel> getViewModelClass() {
        return VerifyViewModel.class;
    }

    @Override
    protected BaseViewModel.Factory createViewModelFactory() {
        return new BaseViewModel.Factory() {
            @Override
            public BaseViewModel getClassInstance() {
                return new VerifyViewModel();
            }
        };
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getBinding().setViewmodel(getViewModel());

        // Both values must be read here, before the click listeners are attached below, so that
        // every request carries them.
        accessToken = getBundle().getString("access_token");
        isRemember = getBundle().getBoolean("is_remember");

        // Resetting to null after handling means a value is acted on once: when the observer
        // re-attaches, the replayed value is null and the null check skips it.
        getViewModel().verifyResendResponseModel.observe(this, dataBean -> {
                    if (dataBean != null) {
                        onSuccess(dataBean);
                        getViewModel().verifyResendResponseModel.setValue(null);
                    }
                }
        );

        // Uses the same clear-after-handling pattern as above, so an error message is not handled
        // twice.
        getViewModel().errorMessage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String message) {

                if (message != null) {
                    showError(message);
                    getViewModel().errorMessage.setValue(null);
                }
            }
        });


        getBinding().btnConfirm.setOnClickListener(this);
        getBinding().tvResend.setOnClickListener(this);
    }



    @Override
    public void onClick(View view) {

        // Every branch below casts the activity or reads its strings, so nothing is done without a
        // host.
        if (getActivity() == null) return;
        if (view.getId() == R.id.btn_confirm) {
            // Connectivity is checked before validation, so an offline user sees the internet
            // error even when the code field is empty.
            if (Utils.getInstance().isInternetAvailable(getActivity())) {
                String message = Validations.getInstance().validateVerifyOTPFields(getViewModel().getModel());
                // The validator returns an empty string when the fields are valid; otherwise it
                // returns the message shown in the snackbar.
                if (message.isEmpty()) {

                    ((LoginSignUpActivity) getActivity()).showProgressDialogWhite();
                    Map<String, String> params = new HashMap<>();
                    params.put("access_token", accessToken);
                    params.put("navigate_type", "2");
                    params.put("OTP", getViewModel().getModel().getOtp());
                    //call verify OTP API
                    getViewModel().verifyOtp(params);
                } else {
                    Utils.getInstance().showSnackBar(getBinding().getRoot(), message);
                }
            } else {
                Utils.getInstance().showSnackBar(getBinding().getRoot(), getActivity().getString(R.string.error_internet));

            }
        } else if (view.getId() == R.id.tv_resend) {
            if (Utils.getInstance().isInternetAvailable(getActivity())) {
                ((LoginSignUpActivity) getActivity()).showProgressDialogWhite();
                // Resend sends only the token. Its replies always arrive through errorMessage, so
                // this path hides the dialog and never navigates.
                Map<String, String> params = new HashMap<>();
                params.put("access_token", accessToken);
                getViewModel().resendOtp(params);
            } else {
                Utils.getInstance().showSnackBar(getBinding().getRoot(), getActivity().getString(R.string.error_internet));
            }

        }
    }

    private void onSuccess(CommonResponseModel.DataBean dataBean) {

        if (getActivity() != null) {
            if (((LoginSignUpActivity) getActivity()).isShowingWhite()) {
                ((LoginSignUpActivity) getActivity()).hideProgressDialogWhite();
            }

            // When a different account's email is stored, all preferences are wiped before the new
            // session is written, so the two accounts' data never mix.
            if (Prefs.contains("email") && !Prefs.getString("email", "").equals(dataBean.getEmail())) {
                Prefs.clear();
            }
            // These writes come after the possible clear, so the new session values survive it.
            Prefs.putBoolean(getString(R.string.is_true), isRemember);
            Prefs.putString("access_token", dataBean.getAccessToken());
            Prefs.putString("first_name", dataBean.getFirstName());
            Prefs.putString("last_name", dataBean.getLastName());
            Prefs.putString("email", dataBean.getEmail());
            Prefs.putString("language", dataBean.getLanguage());
            Prefs.putString("country", dataBean.getCountry());

            // Finishing the host removes it from the back stack, so Back from the dashboard does
            // not return to this screen.
            startActivity(new Intent(getActivity(), DashboardActivity.class));
            getActivity().finish();
        }
    }

    /**
     * The message is not displayed here because the view model has already toasted it; this only
     * dismisses the progress dialog.
     */
    private void showError(String message) {

        if (getActivity() != null && ((LoginSignUpActivity) getActivity()).isShowingWhite()) {
            ((LoginSignUpActivity) getActivity()).hideProgressDialogWhite();
        }
    }


}
