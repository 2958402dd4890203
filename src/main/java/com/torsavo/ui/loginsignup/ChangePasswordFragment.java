/*
 * Serves two password flows from one screen: inside DashboardActivity it changes a signed-in
 * user's password, under any other host it sets a new password after a reset. onActivityCreated
 * picks the mode from the host activity, reveals the old-password input only in change mode and
 * wires the confirm button. onClick routes to changePassword or resetPassword, which validate the
 * bound model, show the orange progress dialog and hand a parameter map to ResetViewModel. Replies
 * come back on passwordChanged or errorMessage, whose observers call onSuccess or showError and
 * then reset the value to null.
 */
package com.torsavo.ui.loginsignup;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.torsavo.R;
import com.torsavo.basecontroller.BaseFragment;
import com.torsavo.basecontroller.BaseViewModel;
import com.torsavo.databinding.FragmentChangePasswordBinding;
import com.torsavo.model.CommonResponseModel;
import com.torsavo.ui.dashboard.DashboardActivity;
import com.torsavo.utils.Prefs;
import com.torsavo.utils.Utils;
import com.torsavo.utils.Validations;

import java.util.HashMap;
import java.util.Map;

public class ChangePasswordFragment extends BaseFragment<FragmentChangePasswordBinding, ResetViewModel>
        implements View.OnClickListener {

    /**
     * Set once in onActivityCreated from the host type; true selects the change-password request
     * and false the reset request in onClick.
     */
    private boolean isChangePassword = false;
    private String accessToken = "";

    @Override
    protected BaseViewModel.Factory createViewModelFactory() {
        // Lets BaseFragment build the ResetViewModel instance this fragment binds to.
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

        if (getActivity() instanceof DashboardActivity) {
            ((DashboardActivity) getActivity()).binding.toolbarContainer.toolbar.setTitle(getString(R.string.change_password));
        }

        // Each observer skips null and writes null back after handling, so a value LiveData
        // replays to a re-registered observer is not acted on a second time.
        getViewModel().passwordChanged.observe(this, data -> {
            if (data != null) {
                onSuccess(data);
                getViewModel().passwordChanged.setValue(null);
            }
        });

        getViewModel().errorMessage.observe(this, message -> {
            if (message != null) {
                showError(message);
                getViewModel().errorMessage.setValue(null);
            }
        });

        // The host decides the mode, and only the dashboard shows tillPassword, the extra input
        // that change mode needs.
        if (getActivity() instanceof DashboardActivity) {
            isChangePassword = true;
            getBinding().tillPassword.setVisibility(View.VISIBLE);
        } else {
            isChangePassword = false;
        }

        getBinding().setViewmodel(getViewModel());

        getBinding().btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_confirm) {
            if (isChangePassword) {
                changePassword();
            } else {
                resetPassword();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_password;
    }

    @Override
    protected Class<ResetViewModel> getViewModelClass() {
        return ResetViewModel.class;
    }

    private void changePassword() {
        if (getActivity() != null && Utils.getInstance().isInternetAvailable(getActivity())) {
            // An empty result means validation passed; the second argument is true here and false
            // in resetPassword, telling the validator which mode it checks.
            String error = Validations.getInstance().validateResetChangePassword(getViewModel().getModel(), true);

            if (error.isEmpty()) {
                ((DashboardActivity) getActivity()).showProgressDialogOrange();

                // The token comes from Prefs under "access_token"; here "password" carries the old
                // password and "new_password" the new one.
                Map<String, String> params = new HashMap<>();
                params.put("access_token", Prefs.getString("access_token", ""));
                params.put("password", getViewModel().getModel().getOldPassword());
                params.put("new_password", getViewModel().getModel().getNewPassword());

                getViewModel().requestChangePassword(params);
            } else {
                // On a validation error the message is shown and no request is sent, so no
                // progress dialog is left open.
                Utils.getInstance().showSnackBar(getBinding().getRoot(), error);
            }

        } else {
            // Reached when the connectivity check fails, before any dialog is shown.
            Utils.getInstance().showSnackBar(getBinding().getRoot(), getActivity().getString(R.string.error_internet));
        }
    }

    /**
     * Closes the flow according to the host, after the view model posts success.
     */
    private void onSuccess(CommonResponseModel.DataBean data) {
        if (getActivity() != null) {

            if (getActivity() instanceof LoginSignUpActivity) {
                // In the login host the relaunch happens only while the orange dialog is showing;
                // otherwise nothing changes on screen.
                if (((LoginSignUpActivity) getActivity()).isShowingOrange()) {
                    ((LoginSignUpActivity) getActivity()).hideProgressDialogOrange();
                    // A fresh LoginSignUpActivity is started and this one finished, so the reset
                    // screens are not left on the back stack.
                    startActivity(new Intent(getActivity(), LoginSignUpActivity.class));
                    getActivity().finish();
                }
            } else if (getActivity() instanceof DashboardActivity) {
                if (((DashboardActivity) getActivity()).isShowingOrange()) {
                    ((DashboardActivity) getActivity()).hideProgressDialogOrange();
                }
                // In the dashboard the user stays on this screen, and all three password inputs
                // are emptied for another attempt.
                getBinding().etOldPassword.setText("");
                getBinding().etNewPassword.setText("");
                getBinding().etConfirmPassword.setText("");
            }
        }


    }

    private void resetPassword() {
        if (getActivity() != null && Utils.getInstance().isInternetAvailable(getActivity())) {
            String error = Validations.getInstance().validateResetChangePassword(getViewModel().getModel(), false);

            if (error.isEmpty()) {
                ((LoginSignUpActivity) getActivity()).showProgressDialogOrange();

                Map<String, String> params = new HashMap<>();
                // For a reset the new password goes under the "password" key, the key that
                // changePassword uses for the old one, and no "new_password" is sent.
                params.put("access_token", Prefs.getString("access_token", ""));
                params.put("password", getViewModel().getModel().getNewPassword());

                getViewModel().requestResetPassword(params);
            } else {
                Utils.getInstance().showSnackBar(getBinding().getRoot(), error);
            }

        } else {
            Utils.getInstance().showSnackBar(getBinding().getRoot(), getActivity().getString(R.string.error_internet));
        }
    }

    /**
     * Dismisses whichever host's orange dialog is showing so the user can retry after a failed
     * request.
     */
    private void showError(String message) {
        if (getActivity() != null) {
            if (getActivity() instanceof LoginSignUpActivity) {
                if (((LoginSignUpActivity) getActivity()).isShowingOrange()) {
                    ((LoginSignUpActivity) getActivity()).hideProgressDialogOrange();
                }
            } else if (getActivity() instanceof DashboardActivity) {
                if (((DashboardActivity) getActivity()).isShowingOrange()) {
                    ((DashboardActivity) getActivity()).hideProgressDialogOrange();
                }
            }
        }
    }
}
