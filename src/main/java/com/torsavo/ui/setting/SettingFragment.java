/*
 * Shows the settings menu and sends each tap by its index: 0 opens the password change screen, 1
 * opens a dialog to delete the account, 2 opens the terms, and 3 to 6 open WebFragment with the
 * index in a bundle. Deleting the account works in steps: the dialog sends the stored access token
 * and the typed password to the view model's deleteAccount and shows the orange progress dialog.
 * The deleteAccountResponse observer then hides the progress dialog, and on status 200 it
 * dismisses the dialog and logs out. The host activity is cast to DashboardActivity throughout.
 */
package com.torsavo.ui.setting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.torsavo.R;
import com.torsavo.basecontroller.BaseActivity;
import com.torsavo.basecontroller.BaseFragment;
import com.torsavo.basecontroller.BaseViewModel;
import com.torsavo.databinding.FragmentSettingBinding;
import com.torsavo.enums.CurrentScreen;
import com.torsavo.ui.dashboard.DashboardActivity;
import com.torsavo.ui.loginsignup.ChangePasswordFragment;
import com.torsavo.ui.loginsignup.TermsAndConditionFragment;
import com.torsavo.utils.Prefs;
import com.torsavo.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class SettingFragment extends BaseFragment<FragmentSettingBinding, SettingViewModel> {

    /**
     * Keeps the delete-account dialog so the response observer can dismiss it after the account is
     * deleted.
     */
    AlertDialog alertDialog;

    @Override
    protected BaseViewModel.Factory createViewModelFactory() {
        return new BaseViewModel.Factory() {
            @Override
            public BaseViewModel getClassInstance() {
                return new SettingViewModel();
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected Class<SettingViewModel> getViewModelClass() {
        return SettingViewModel.class;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getBinding().setViewmodel(getViewModel());
        // The order of these titles sets the positions used in the click switch below and in
        // WebFragment's own switch; inserting or moving a title shifts every case.
        String[] menuTitles = {getString(R.string.change_password), getString(R.string.delete_account),
                getString(R.string.terms_and_condition), getString(R.string.privacy_policy),
                getString(R.string.contacts_imprint)
                , getString(R.string.instruction_for_user), getString(R.string.short_instructions)
        };
        getViewModel().setMenuItems(menuTitles);

        getViewModel().adapter.setOnItemClickListener((position, item) -> {
            Bundle bundle = new Bundle();
            // WebFragment reads this index to choose which document to show and which toolbar
            // title to set.
            bundle.putInt("position", position);
            // Delete account (1) stays on this screen behind a dialog, so only the other entries
            // mark the dashboard as navigating from settings.
            if (getActivity() != null && position != 1) {
                ((DashboardActivity) getActivity()).currentScreen = CurrentScreen.NAVIGATE_FROM_SETTING;
            }
            // Any position outside 0 to 6 does nothing beyond the screen flag set above.
            switch (position) {
                case 0:
                    loadFragment(ChangePasswordFragment.class, null, false, null, null);
                    break;
                case 1:
                    showOldPasswordDialog();
                    break;
                case 2:
                    loadFragment(TermsAndConditionFragment.class, null, false, null, null);

                    break;

                case 3:
                case 4:
                case 5:
                case 6:
                    loadFragment(WebFragment.class, null, false, bundle, null);
                    break;
            }

        });

        // The event is set back to null once handled; that null value reaches this observer again
        // and the null check skips it, so each event is handled once.
        getViewModel().finishedEvent.observe(this, aBoolean -> {
            if (aBoolean != null && getActivity() != null) {
                if (((DashboardActivity) getActivity()).isShowingOrange()) {
                    ((DashboardActivity) getActivity()).hideProgressDialogOrange();
                }
                getViewModel().finishedEvent.setValue(null);
            }
        });

        getViewModel().deleteAccountResponse.observe(SettingFragment.this, baseResponse -> {
            if (baseResponse != null && getActivity() != null) {
                if (((DashboardActivity) getActivity()).isShowingOrange()) {
                    ((DashboardActivity) getActivity()).hideProgressDialogOrange();
                }

                // A status other than 200 or 201 only hides the progress dialog and leaves the
                // password dialog open.
                switch (baseResponse.getStatus()) {
                    case 200:
                        getViewModel().showToast(baseResponse.getMessage());
                        if (alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }
                        if (getActivity() != null) {
                            ((BaseActivity) getActivity()).logout();
                        }


                        break;
                    case 201:
                        // On 201 the message is shown, but the dialog stays open so the user can
                        // try another password.
                        getViewModel().showToast(baseResponse.getMessage());

                        break;

                }

            }

        });


    }

    /**
     * Builds and shows the dialog that asks for the current password before deleting the account;
     * it does nothing if the fragment is not attached.
     */
    void showOldPasswordDialog() {

        if (getActivity() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            LayoutInflater inflater = getActivity().getLayoutInflater();
            // The layout is inflated without a parent because the dialog supplies its own
            // container.
            @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.dialog_old_password, null);
            TextInputEditText et_old_password = view.findViewById(R.id.et_old_password);
            et_old_password.requestFocus();
            TextView txt_save = view.findViewById(R.id.txt_save);
            TextView txt_cancel = view.findViewById(R.id.txt_cancel);

            // The whole layout, including the save and cancel buttons, is set as the dialog's
            // custom title rather than its content.
            builder.setCustomTitle(view);

            alertDialog = builder.create();
            txt_save.setOnClickListener(v -> {
                String old_password = et_old_password.getText().toString();

                // An empty password only shows an error toast and keeps the dialog open; no
                // request is sent.
                if (old_password.length() == 0) {
                    ((DashboardActivity) getActivity()).showToast(getString(R.string.error_current_password));
                } else {
                    // When there is no connection, an error toast is shown and no request or
                    // progress dialog starts.
                    if (getActivity() != null && Utils.getInstance().isInternetAvailable(getActivity())) {
                        ((DashboardActivity) getActivity()).showProgressDialogOrange();

                        Map<String, String> hashMap = new HashMap<>();
                        // Uses an empty token if none is stored; the server's answer comes back
                        // through deleteAccountResponse.
                        hashMap.put("access_token", Prefs.getString("access_token", ""));
                        hashMap.put("password", old_password);

                        getViewModel().deleteAccount(hashMap);

                    } else {
                        Utils.getInstance().showToast(getActivity().getString(R.string.error_internet));
                    }
                }
            });
            // Cancel only closes the dialog; no request has been sent at this point.
            txt_cancel.setOnClickListener(v -> alertDialog.dismiss());

            // Back presses and outside taps do not close the dialog, so it closes only through
            // cancel or a successful deletion.
            alertDialog.setCancelable(false);
            alertDialog.show();
            // Let the dialog take focus and show the soft keyboard
            if (alertDialog.getWindow() != null) {
                alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            }
        }


    }


}
