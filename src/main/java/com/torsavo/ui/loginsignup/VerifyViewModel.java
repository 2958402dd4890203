/*
 * Sends the verify-OTP and resend-OTP requests through APIHandler and registers itself as the
 * callback for both. Each request carries a tag that onSuccess uses to route the response. Only a
 * verify reply with status 200 is published through verifyResendResponseModel. Every other
 * outcome, including a successful resend, is toasted and, for the statuses and failures handled,
 * posted to errorMessage.
 */
package com.torsavo.ui.loginsignup;

import android.arch.lifecycle.MutableLiveData;

import com.torsavo.basecontroller.BaseViewModel;
import com.torsavo.model.CommonResponseModel;
import com.torsavo.model.VerifyModel;
import com.torsavo.network.APIHandler;
import com.torsavo.network.APIResponseInterface;

import java.util.Map;

import retrofit2.Response;

public class VerifyViewModel extends BaseViewModel implements APIResponseInterface.OnCallableResponse {

    /**
     * Despite its name, this field is set only by a verify reply with status 200.
     */
    public MutableLiveData<CommonResponseModel.DataBean> verifyResendResponseModel = new MutableLiveData<>();
    /**
     * Package-private; the fragment in this package observes it and clears it after each message.
     */
    MutableLiveData<String> errorMessage = new MutableLiveData<>();

    /**
     * Backs the data-bound form; the fragment reads it to validate input and to take the typed
     * OTP.
     */
    private final VerifyModel model = new VerifyModel();
    private final APIHandler apiHandler;

    VerifyViewModel() {
        // The handler reports results back to this instance's onFailure and onSuccess.
        apiHandler = new APIHandler(this);
    }

    void verifyOtp(Map<String, String> params) {
        // This tag must match a case in onSuccess, or the response is ignored.
        apiHandler.verifyOTP(params, "verify-otp");
    }

    void resendOtp(Map<String, String> params) {
        apiHandler.resendOTP(params, "resend-otp");
    }

    public VerifyModel getModel() {
        return model;
    }

    @Override
    public void onFailure(Throwable t, String tag) {
        showToast(t.getMessage());
        // Failures are posted to errorMessage so that the fragment closes its progress dialog.
        errorMessage.setValue(t.getMessage());
    }

    @Override
    public void onSuccess(Response response, String tag) {

        switch (tag) {

            case "verify-otp":
                if (response.isSuccessful()) {
                    CommonResponseModel data = (CommonResponseModel) response.body();
                    showToast(data.getMessage());
                    // Status 200 carries the user data. Status 201 is sent to errorMessage with
                    // the server's message. Any other status only shows the toast and posts
                    // nothing.
                    switch (data.getStatus()) {
                        case 200:
                            verifyResendResponseModel.setValue(data.getData());
                            break;

                        case 201:
                            errorMessage.setValue(data.getMessage());
                            break;
                        default:
                    }
                } else {
                    // For an unsuccessful HTTP response, the status text is posted as the error.
                    errorMessage.setValue(response.message());
                }
                break;


            case "resend-otp":
                if (response.isSuccessful()) {
                    CommonResponseModel data = (CommonResponseModel) response.body();
                    showToast(data.getMessage());
                    // Both 200 and 201 post the server message as an "error", so the fragment just
                    // hides its dialog and keeps the user on the screen.
                    switch (data.getStatus()) {
                        case 200:
                        case 201:
                            errorMessage.setValue(data.getMessage());
                            break;
                        default:
                    }
                } else {
                    errorMessage.setValue(response.message());
                }
                break;
        }
    }
}
