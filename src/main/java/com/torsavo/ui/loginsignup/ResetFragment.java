/*
 * Handles one screen that either resets a password from the login/sign-up flow or changes it from
 * the dashboard. The mode is chosen from the host activity type in onActivityCreated. A tap on
 * confirm validates the view model's ResetModel, shows a white progress dialog and hands a
 * parameter map to ResetViewModel. The view model posts the API result to its passwordChanged or
 * errorMessage LiveData. The observers registered here hide the dialog, then restart the login
 * screen, clear the inputs or do nothing more, and set each LiveData back to null after handling
 * it.
 */
package com.torsavo.ui.loginsignup;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import com.torsavo.R;
import com.torsavo.basecontroller.BaseFragment;
import com.torsavo.basecontroller.BaseViewModel;
import com.torsavo.databinding.FragmentResetPasswordBinding;
import com.torsavo.model.CommonResponseModel;
import com.torsavo.ui.dashboard.DashboardActivity;
import com.torsavo.utils.Prefs;
import com.torsavo.utils.Utils;
import com.torsavo.utils.Validations;

import java.util.HashMap;
import java.util.Map;

public class ResetFragment extends BaseFragment<FragmentResetPasswordBinding, ResetViewModel> implements View.OnClickListener {

    /**
     * Set once in onActivityCreated, true only when hosted by DashboardActivity, and read by
     * onClick to choose changePassword or resetPassword.
     */
    private boolean isChangePassword = false;
    private String accessToken = "";

    /**
     * request change password
     */
    private void changePassword() {
        if (getActivity() != null && Utils.getInstance().isInternetAvailable(getActivity())) {
            // The true flag selects the change-password checks on the same model; an empty string
            // means every check passed.
            String errorMessage = Validations.getInstance().validateResetChangePassword(
                    getViewModel().getModel(), true);
            if (errorMessage.isEmpty()) {
                ((DashboardActivity) getActivity()).showProgressDialogWhite();
                // Change mode sends the stored access token, the current password under "password"
                // and the new one under "new_password", whereas reset mode sends the new password
                // under "password" and no old password.
                Map<String, String> params = new HashMap<String, String>();
                params.put("access_token", Prefs.getString("access_token", ""));
                params.put("password", getViewModel().getModel().getOldPassword());
                params.put("new_password", getViewModel().getModel().getNewPassword());
                getViewModel().requestChangePassword(params);
            } else {
                Utils.getInstance().showSnackBar(getBinding().getRoot(), errorMessage);
            }
        } else {
            Utils.getInstance().showSnackBar(getBinding().getRoot(),
                    getActivity().getString(R.string.error_internet));
        }
    }


    /**
     * called after successful reset or change password
     * @param response CommonResponseModel
     */
    private void onSuccess(CommonResponseModel.DataBean response) {
        if (getActivity() != null) {
            // From the login/sign-up flow, success navigates only while the white dialog is still
            // showing: a fresh LoginSignUpActivity is started and the current activity finished.
            if (getActivity() instanceof LoginSignUpActivity) {
                if (((LoginSignUpActivity) getActivity()).isShowingWhite()) {
                    ((LoginSignUpActivity) getActivity()).hideProgressDialogWhite();
                    startActivity(new Intent(getActivity(), LoginSignUpActivity.class));
                    getActivity().finish();
                }
            } else if (getActivity() instanceof DashboardActivity) {
                // From the dashboard the user stays on this screen; the dialog is hidden and the
                // three password fields are emptied for another attempt.
                if (((DashboardActivity) getActivity()).isShowingWhite()) {
                    ((DashboardActivity) getActivity()).hideProgressDialogWhite();
                }
                // clear inputs
                getBinding().etOldPassword.setText("");
                getBinding().etNewPassword.setText("");
                getBinding().etConfirmPassword.setText("");
            }
        }
    }


    /**
     * request reset password
     */
    private void resetPassword() {
        if (getActivity() != null && Utils.getInstance().isInternetAvailable(getActivity())) {
            // The false flag selects the reset checks, which match the single new password sent
            // below.
            String errorMessage = Validations.getInstance().validateResetChangePassword(
                    getViewModel().getModel(), false);
            if (errorMessage.isEmpty()) {
                ((LoginSignUpActivity) getActivity()).showProgressDialogWhite();
                Map<String, String> params = new HashMap<String, String>();
                params.put("access_token", Prefs.getString("access_token", ""));
                params.put("password", getViewModel().getModel().getNewPassword());
                getViewModel().requestResetPassword(params);
            } else {
                Utils.getInstance().showSnackBar(getBinding().getRoot(), errorMessage);
            }
        } else {
            Utils.getInstance().showSnackBar(getBinding().getRoot(),
                    getActivity().getString(R.string.error_internet));
        }
    }


    /**
     * called when network api fails
     * @param error Error Message
     */
    private void showError(String error) {
        // Only the progress dialog is hidden; the error text passed in is not displayed by this
        // method.
        if (getActivity() != null) {
            if (getActivity() instanceof LoginSignUpActivity) {
                if (((LoginSignUpActivity) getActivity()).isShowingWhite()) {
                    // hide progress using white color
                    ((LoginSignUpActivity) getActivity()).hideProgressDialogWhite();
                }
            } else if (getActivity() instanceof DashboardActivity) {
                if (((DashboardActivity) getActivity()).isShowingWhite()) {
                    ((DashboardActivity) getActivity()).hideProgressDialogWhite();
                }
            }
        }
    }

    @Override
    protected BaseViewModel.Factory createViewModelFactory() {
        // Each call builds a new ResetViewModel with its own model and LiveData.
        return new BaseViewModel.Factory() {
            @Override
            public BaseViewModel getClassInstance() {
                return new ResetViewModel();
            }
        };
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // process response
        getViewModel().passwordChanged.observe(this, responseModel -> {
            // Setting the value back to null below triggers this observer again with null, which
            // this check skips; clearing also keeps a handled result from being redelivered to a
            // later observer.
            if (responseModel != null) {
                // update UI
                onSuccess(responseModel);
                // The same toast follows onSuccess in both modes.
                Toast.makeText(getActivity(),R.string.password_change_successfully,Toast.LENGTH_SHORT).show();
                // clear data
                getViewModel().passwordChanged.setValue(null);
            }
        });
        getViewModel().errorMessage.observe(this, error -> {
            if (error != null) {
                showError(error);
                // clear data
                getViewModel().errorMessage.setValue(null);
            }
        });

        // check if change password request or reset password request
        if (getActivity() instanceof DashboardActivity) {
            // Only the dashboard host makes tillPassword visible; in reset mode it keeps its
            // layout visibility.
            isChangePassword = true;
            getBinding().tillPassword.setVisibility(View.VISIBLE);
        } else {
            isChangePassword = false;
        }

        // set data binding
        getBinding().setViewmodel(getViewModel());

        // set click listeners
        getBinding().btnConfirm.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The confirm button is the only view given this listener.
        if (id == R.id.btn_confirm) {
            // check if change or reset password request
            if (isChangePassword) {
                changePassword();
            } else {
                resetPassword();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reset_password;
    }

    @Override
    protected Class<ResetViewModel> getViewModelClass() {
        return ResetViewModel.class;
    }
}
