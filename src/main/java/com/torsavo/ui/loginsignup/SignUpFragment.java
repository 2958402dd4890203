/*
 * Collects registration details, validates them and sends them through SignUpViewModel, then opens
 * VerifyFragment with the access token returned on success. Picking a language from a dialog
 * stores the chosen code and position in Prefs, saves every typed field there and restarts from
 * SplashActivity. When the fragment is created again, a stored flag triggers restoreFieldsData,
 * which refills the fields and then clears the saved copies. The signUpSuccess and signUpError
 * observers hide the white progress dialog and set each value back to null once handled.
 */
package com.torsavo.ui.loginsignup;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.torsavo.R;
import com.torsavo.basecontroller.BaseFragment;
import com.torsavo.basecontroller.BaseViewModel;
import com.torsavo.databinding.FragmentSignUpBinding;
import com.torsavo.model.CommonResponseModel;
import com.torsavo.ui.splash.SplashActivity;
import com.torsavo.utils.Prefs;
import com.torsavo.utils.Utils;
import com.torsavo.utils.Validations;

import java.util.HashMap;
import java.util.Map;

/**
 * <h>SignUpFragment class</h>
 * <p> shows signup page</p>
 *
 */
public class SignUpFragment extends BaseFragment<FragmentSignUpBinding, SignUpViewModel>
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Dialog items: the picked position indexes languageCode and is also stored as is_celsius, and
     * position 3 is handled as cancel rather than a language.
     */
    private String[] language = new String[]{"English Temperatures in °C",
               "English Temperatures in Fahrenheit","German","Cancel"};
    /**
     * Parallel to language by position; both English entries map to "en", so only the stored
     * position tells them apart, and the last entry is never stored.
     */
    private String[] languageCode = new String[]{"en","en","de","Cancel"};
    /**
     * request register user data
     */
    private void registerUser() {
        if (getActivity() != null && Utils.getInstance().isInternetAvailable(getActivity())) {
            // The request values come from the trimmed field text, while the validation below runs
            // on the view model's model.
            String firstName = getBinding().etFirstName.getText().toString().trim();
            String lastName = getBinding().etLastName.getText().toString().trim();
            String email = getBinding().etEmail.getText().toString().trim();
            String password = getBinding().etPassword.getText().toString().trim();
            String language = getBinding().etLanguage.getText().toString().trim();
            // The country is always sent as this fixed value.
            String country = "INDIA";
            String error = Validations.getInstance().validateSignUpFields(getViewModel().getModel());
            if (error.isEmpty()) {
                ((LoginSignUpActivity) getActivity()).showProgressDialogWhite();
                Map<String, String> params = new HashMap<>();
                params.put("first_name",firstName);
                params.put("last_name",lastName);
                params.put("email",email);
                params.put("password",password);
                params.put("language",language);
                params.put("country",country);
                // The map ends up with seven keys, the device id from Utils being the last.
                params.put("udid", Utils.getInstance().getDeviceId(getActivity()));
                getViewModel().requestRegistration(params);
            } else {
                Utils.getInstance().showSnackBar(getBinding().getRoot(), error);
            }
        } else {
            Utils.getInstance().showSnackBar(getBinding().getRoot(),
                    getActivity().getString(R.string.error_internet));
        }
    }


    /**
     * called after successful registration
     * @param response CommonResponseModel
     */
    private void onSuccess(CommonResponseModel.DataBean response) {
        // Hides the dialog if showing, shows a toast, then loads VerifyFragment with the
        // response's access token under "access_token" in its arguments bundle.
        if (getActivity() != null) {
            // hide progress using white color
            if (((LoginSignUpActivity) getActivity()).isShowingWhite())
                ((LoginSignUpActivity) getActivity()).hideProgressDialogWhite();
            Toast.makeText(getActivity(),R.string.user_registered_successfully,Toast.LENGTH_SHORT).show();
            // send to verify code page
            Bundle bundle = new Bundle();
            bundle.putString("access_token", response.getAccessToken());
            loadFragment(VerifyFragment.class, null, false, bundle, null);
        }
    }


    /**
     * called when network api fails
     * @param error Error Message
     */
    private void showError(String error) {
        // Only the dialog is hidden; the error text itself is not displayed here.
        if (getActivity() != null) {
            if ( ((LoginSignUpActivity) getActivity()).isShowingWhite()) {
                // hide progress using white color
                ((LoginSignUpActivity) getActivity()).hideProgressDialogWhite();
            }
        }
    }

    @Override
    protected BaseViewModel.Factory createViewModelFactory() {
        // Each call creates a fresh SignUpViewModel.
        return new BaseViewModel.Factory() {
            @Override
            public BaseViewModel getClassInstance() {
                return new SignUpViewModel();
            }
        };
    }


    /**
     * clears the temporarily saved sign up fields
     */
    private void clearFieldsData(){
        // The restore flag is reset first so onActivityCreated will not restore, then each saved
        // field is blanked and the terms value set to false.
        Prefs.putBoolean(getString(R.string.reg_is_language),false);
        Prefs.putString(getString(R.string.reg_first_name),"");
        Prefs.putString(getString(R.string.reg_last_name),"");
        Prefs.putString(getString(R.string.reg_email),"");
        Prefs.putString(getString(R.string.reg_password),"");
        Prefs.putString(getString(R.string.reg_confirm_password),"");
        Prefs.putString(getString(R.string.reg_language),"");
        Prefs.putBoolean(getString(R.string.reg_terms),false);
    }


    /**
     * saves sign up fields temporarily
     */
    void saveFieldsData(){
        // Stores the raw, untrimmed text of every field, both passwords included, plus the terms
        // checkbox state.
        Prefs.putString(getString(R.string.reg_first_name),getBinding().etFirstName.getText().toString());
        Prefs.putString(getString(R.string.reg_last_name),getBinding().etLastName.getText().toString());
        Prefs.putString(getString(R.string.reg_email),getBinding().etEmail.getText().toString());
        Prefs.putString(getString(R.string.reg_password),getBinding().etPassword.getText().toString());
        Prefs.putString(getString(R.string.reg_confirm_password),getBinding().etConfirmPassword.getText().toString());
        Prefs.putString(getString(R.string.reg_language),getBinding().etLanguage.getText().toString());
        Prefs.putBoolean(getString(R.string.reg_terms),getBinding().cbTerm.isChecked());
        // The flag is set last, marking the saved copy as complete for the check in
        // onActivityCreated.
        Prefs.putBoolean(getString(R.string.reg_is_language),true);
    }


    /*
    * restores saved sign up fields after language change
    **/
    void restoreFieldsData(){
        // Posting to the first-name field runs the writes later on the UI thread, after the
        // current setup work; clearing at the end of the same runnable makes each save restore
        // only once.
        getBinding().etFirstName.post(()->{
            getBinding().etFirstName.setText(Prefs.getString(getString(R.string.reg_first_name),""));
            getBinding().etLastName.setText(Prefs.getString(getString(R.string.reg_last_name),""));
            getBinding().etEmail.setText(Prefs.getString(getString(R.string.reg_email),""));
            getBinding().etPassword.setText(Prefs.getString(getString(R.string.reg_password),""));
            getBinding().etConfirmPassword.setText(Prefs.getString(getString(R.string.reg_confirm_password),""));
            getBinding().etLanguage.setText(Prefs.getString(getString(R.string.reg_language),""));
            getBinding().cbTerm.setChecked(Prefs.getBoolean(getString(R.string.reg_terms),false));
            clearFieldsData();
        });

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // restore fields saved before a language change
        if (Prefs.contains(getString(R.string.reg_is_language)) && Prefs.getBoolean(getString(R.string.reg_is_language),false)){
            // Runs only when the flag key exists and holds true, which is the state between
            // saveFieldsData and clearFieldsData.
            restoreFieldsData();
        }


        // process resposnse
        getViewModel().signUpSuccess.observe(SignUpFragment.this, responseModel -> {
            // Setting null below re-triggers this observer, and this check skips that call; the
            // same holds for the error observer.
            if (responseModel != null) {
                // update UI
                onSuccess(responseModel);
                // clear data
                getViewModel().signUpSuccess.setValue(null);
            }
        });
        getViewModel().signUpError.observe(SignUpFragment.this, error -> {
            if (error != null) {
                showError(error);
                // clear data
                getViewModel().signUpError.setValue(null);
            }
        });

        // set data binding
        getBinding().setViewModel(getViewModel());

        // set click listeners
        getBinding().btnRegister.setOnClickListener(this);
        getBinding().etLanguage.setOnClickListener(this);
        getBinding().cbTerm.setOnCheckedChangeListener(this);
        getBinding().tvTerm.setOnClickListener(this);

        // color terms text
        String termAndCondition = getString(R.string.i_agree_with);
        SpannableString termsText = new SpannableString(termAndCondition);
        // The whole string, from 0 to its length, gets the primary color with no span flags.
        termsText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 0, termAndCondition.length(), 0);
        getBinding().tvTerm.setText(termsText);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    @Override
    public void onClick(View view) {
        // Every branch needs the activity, so nothing runs once the fragment is detached.
        if (getActivity() == null)
            return;
        int id = view.getId();
        if (id == R.id.btn_register) {
            registerUser();
        } else if (id == R.id.et_language) {
           AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Choose Option").setItems(language, (dialog, which) -> {
                    // Position 3 is Cancel: saved fields and the language text are cleared and no
                    // restart happens.
                    if(which == 3){
                        clearFieldsData();
                        getBinding().etLanguage.setText("");
                        dialog.dismiss();
                    }else {
                        // Example: position 1 stores "en" as lang_code and 1 as is_celsius;
                        // position 2 stores "de" and 2.
                        Prefs.putString(getString(R.string.lang_code),languageCode[which]);
                        Prefs.putInt(getString(R.string.is_celsius), which);
                        getBinding().etLanguage.setText(language[which]);
                        // Fields are saved before the restart so the recreated fragment can refill
                        // them.
                        saveFieldsData();
                        // The app restarts from SplashActivity and this activity is finished; the
                        // typed form survives only through Prefs.
                        getActivity().startActivity(new Intent(getActivity(), SplashActivity.class));
                        getActivity().finish();
                    }

                    });

                // Non-cancelable, so the dialog closes only through an item, the Cancel entry
                // included.
                builder.setCancelable(false);
                builder.show();
        }else if (id == R.id.tv_term){
            loadFragment(TermsAndConditionFragment.class,null,true,null,null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sign_up;
    }

    @Override
    protected Class<SignUpViewModel> getViewModelClass() {
        return SignUpViewModel.class;
    }
}
