/*
 * Runs the two-step forgotten-password flow: the user enters an email to receive a one-time code,
 * then submits that code. emailOTP and verifyOTP validate the ForgotViewModel model, show the
 * white progress dialog and pass parameter maps to the view model. Results come back on
 * resendOtpData, verifyOtpData or errorMessage, whose observers hide the dialog and reset the
 * value to null. The token returned by the send step is kept in accessToken and sent along with
 * the code, and a verified code stores the returned token in Prefs and opens ResetFragment.
 */
package com.torsavo.ui.loginsignup;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.transition.Explode;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;

import com.torsavo.R;
import com.torsavo.basecontroller.BaseFragment;
import com.torsavo.basecontroller.BaseViewModel;
import com.torsavo.databinding.FragmentForgotBinding;
import com.torsavo.model.CommonResponseModel;
import com.torsavo.utils.Prefs;
import com.torsavo.utils.Utils;
import com.torsavo.utils.Validations;

import java.util.HashMap;
import java.util.Map;

public class ForgotFragment extends BaseFragment<FragmentForgotBinding, ForgotViewModel> implements View.OnClickListener {

    /**
     * Empty until the first successful send; each resend replaces it with the token from the
     * newest response.
     */
    String accessToken = "";

    @Override
    protected BaseViewModel.Factory createViewModelFactory() {
        return new BaseViewModel.Factory() {
            @Override
            public BaseViewModel getClassInstance() {
                return new ForgotViewModel();
            }
        };
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getBinding().setViewmodel(getViewModel());

        // Every observer clears its value after use, so a replayed value does not run the same
        // step twice.
        getViewModel().resendOtpData.observe(this, data -> {
            if (data != null) {
                onSuccess(data);
                getViewModel().resendOtpData.setValue(null);
            }
        });

        getViewModel().verifyOtpData.observe(this, data -> {
            if (data != null) {
                // Saved under "access_token", the key that the reset request in
                // ChangePasswordFragment reads from Prefs.
                Prefs.putString("access_token", data.getAccessToken());
                onSuccess();
                getViewModel().verifyOtpData.setValue(null);
            }
        });

        getViewModel().errorMessage.observe(this, message -> {
            if (message != null) {
                showError(message);
                getViewModel().errorMessage.setValue(null);
            }
        });

        getBinding().btnSendVerification.setOnClickListener(this);
        getBinding().btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_confirm) {
            verifyOTP();
        } else if (id == R.id.btn_send_verification) {
            emailOTP();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forgot;
    }

    @Override
    protected Class<ForgotViewModel> getViewModelClass() {
        return ForgotViewModel.class;
    }

    private void verifyOTP() {
        if (getActivity() != null && Utils.getInstance().isInternetAvailable(getActivity())) {
            // An empty string means the code passed validation; otherwise it is shown as a
            // snackbar and nothing is sent.
            String error = Validations.getInstance().validateForgotOTP(getViewModel().getModel());

            if (error.isEmpty()) {
                ((LoginSignUpActivity) getActivity()).showProgressDialogWhite();

                Map<String, String> params = new HashMap<>();
                // The token is the one kept from the last send, or empty if no send has succeeded
                // yet; navigate_type is the fixed string "1".
                params.put("access_token", accessToken);
                params.put("navigate_type", "1");
                params.put("OTP", getViewModel().getModel().getOtp());

                getViewModel().verifyOtp(params);
            } else {
                Utils.getInstance().showSnackBar(getBinding().getRoot(), error);
            }

        } else {
            Utils.getInstance().showSnackBar(getBinding().getRoot(), getActivity().getString(R.string.error_internet));
        }
    }

    private void emailOTP() {
        if (getActivity() != null && Utils.getInstance().isInternetAvailable(getActivity())) {
            String error = Validations.getInstance().validateForgotEmail(getViewModel().getModel());

            if (error.isEmpty()) {
                ((LoginSignUpActivity) getActivity()).showProgressDialogWhite();

                Map<String, String> params = new HashMap<>();
                // Only the email is sent; the response token needed for verification arrives
                // through resendOtpData.
                params.put("email", getViewModel().getModel().getEmail());

                getViewModel().resendOtp(params);
            } else {
                Utils.getInstance().showSnackBar(getBinding().getRoot(), error);
            }

        } else {
            Utils.getInstance().showSnackBar(getBinding().getRoot(), getActivity().getString(R.string.error_internet));
        }
    }

    /**
     * Handles a sent code: hides the dialog, keeps the returned token for verifyOTP and reveals
     * the code-entry layout.
     */
    private void onSuccess(CommonResponseModel.DataBean data) {
        if (getActivity() != null) {
            if (((LoginSignUpActivity) getActivity()).isShowingWhite()) {
                ((LoginSignUpActivity) getActivity()).hideProgressDialogWhite();
            }
            accessToken = data.getAccessToken();

            // The Explode transition is started only when Utils.isEqualLollipop allows it, and it
            // animates the visibility and text changes that follow.
            if (Utils.getInstance().isEqualLollipop())
                TransitionManager.beginDelayedTransition((ViewGroup) getBinding().getRoot().getRootView(), new Explode());

            // After the first send the button reads as a resend button, and pressing it calls
            // emailOTP again with the same email field.
            getBinding().btnSendVerification.setText(R.string.re_send_verification_code);
            getBinding().layoutVerificationCode.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Called after the code is verified and the token stored; hides the dialog and then opens
     * ResetFragment through the BaseFragment helper.
     */
    private void onSuccess() {
        if (getActivity() != null) {
            if (((LoginSignUpActivity) getActivity()).isShowingWhite()) {
                ((LoginSignUpActivity) getActivity()).hideProgressDialogWhite();
            }
        }
        loadFragment(ResetFragment.class, null, true, null, null);
    }

    /**
     * Only hides the white dialog so another attempt can be made; the view model has already
     * toasted the message for network failures and parsed server replies.
     */
    private void showError(String message) {
        if (getActivity() != null) {
            if (((LoginSignUpActivity) getActivity()).isShowingWhite()) {
                ((LoginSignUpActivity) getActivity()).hideProgressDialogWhite();
            }
        }
    }


}
