/*
 * Holds the forgotten-password form and issues its two requests through APIHandler, tagging each
 * call so the one shared callback can tell them apart. verifyOtp and resendOtp forward the
 * fragment's parameter map with the tag "verify-otp" or "resend-otp". onSuccess and onFailure then
 * turn each reply into a value on resendOtpData, verifyOtpData or errorMessage for the fragment's
 * observers.
 */
package com.torsavo.ui.loginsignup;

import android.arch.lifecycle.MutableLiveData;

import com.torsavo.basecontroller.BaseViewModel;
import com.torsavo.model.CommonResponseModel;
import com.torsavo.model.ForgotModel;
import com.torsavo.network.APIHandler;
import com.torsavo.network.APIResponseInterface;

import java.util.Map;

import retrofit2.Response;

public class ForgotViewModel extends BaseViewModel implements APIResponseInterface.OnCallableResponse {

    /**
     * The form state the layout binds to; the fragment reads the email and OTP from it when
     * building requests.
     */
    private final ForgotModel model = new ForgotModel();
    /**
     * This view model is passed as the callback, so every reply arrives in onSuccess or onFailure
     * below with the tag given at call time.
     */
    private final APIHandler apiHandler = new APIHandler(this);
    MutableLiveData<String> errorMessage = new MutableLiveData<>();
    MutableLiveData<CommonResponseModel.DataBean> resendOtpData = new MutableLiveData<>();
    MutableLiveData<CommonResponseModel.DataBean> verifyOtpData = new MutableLiveData<>();

    void verifyOtp(Map<String, String> params) {
        apiHandler.verifyOTP(params, "verify-otp");
    }

    void resendOtp(Map<String, String> params) {
        apiHandler.resendOTP(params, "resend-otp");
    }

    public ForgotModel getModel() {
        return model;
    }

    @Override
    public void onFailure(Throwable throwable, String API_tag) {
        showToast(throwable.getMessage());
        errorMessage.setValue(throwable.getMessage());
    }

    @Override
    public void onSuccess(Response response, String API_tag) {
        // Only HTTP-successful responses are read. Status 200 delivers data and 201 reports an
        // error, as does an unsuccessful response. Any other status posts nothing.
        switch (API_tag) {
            case "resend-otp":
                if (response.isSuccessful()) {
                    // The body is cast to CommonResponseModel, and the status field inside it, not
                    // the HTTP code, picks which LiveData receives the result.
                    CommonResponseModel data = (CommonResponseModel) response.body();
                    showToast(data.getMessage());

                    switch (data.getStatus()) {
                        case 200:
                            resendOtpData.setValue(data.getData());
                            break;
                        case 201:
                            errorMessage.setValue(data.getMessage());
                            break;
                    }
                } else {
                    errorMessage.setValue(response.message());
                }
                break;

            // Mirrors the resend branch but publishes to verifyOtpData, whose observer stores the
            // token and moves to the reset screen.
            case "verify-otp":
                if (response.isSuccessful()) {
                    CommonResponseModel data = (CommonResponseModel) response.body();
                    showToast(data.getMessage());

                    switch (data.getStatus()) {
                        case 200:
                            verifyOtpData.setValue(data.getData());
                            break;
                        case 201:
                            errorMessage.setValue(data.getMessage());
                            break;
                    }
                } else {
                    errorMessage.setValue(response.message());
                }
                break;
        }
    }
}
