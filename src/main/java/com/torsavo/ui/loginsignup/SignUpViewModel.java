/*
 * Links the sign-up screen to the network layer. requestRegistration starts a register call on
 * this object's own APIHandler, and the answer comes back to onSuccess or onFailure here. Results
 * go out through two LiveData fields: signUpSuccess carries the server's data bean and signUpError
 * carries a message, and the fragment observes both.
 */
package com.torsavo.ui.loginsignup;

import android.arch.lifecycle.MutableLiveData;

import com.torsavo.basecontroller.BaseViewModel;
import com.torsavo.model.CommonResponseModel;
import com.torsavo.model.SignUpModel;
import com.torsavo.network.APIHandler;
import com.torsavo.network.APIResponseInterface;

import java.util.Map;

import retrofit2.Response;

/**
 * Sends the registration request. The tag passed in requestRegistration must match the case in
 * onSuccess.
 */
public class SignUpViewModel extends BaseViewModel implements APIResponseInterface.OnCallableResponse {

    private final SignUpModel model = new SignUpModel();
    private final APIHandler apiHandler = new APIHandler(this);
    MutableLiveData<CommonResponseModel.DataBean> signUpSuccess = new MutableLiveData<>();
    MutableLiveData<String> signUpError = new MutableLiveData<>();

    void requestRegistration(Map<String, String> params) {
        apiHandler.register(params, "register");
    }

    public SignUpModel getModel() {
        return model;
    }

    /**
     * Posting signUpError lets the fragment dismiss its progress dialog.
     */
    @Override
    public void onFailure(Throwable throwable, String tag) {
        showToast(throwable.getMessage());
        // setValue rather than postValue relies on Retrofit on Android delivering callbacks on the
        // main thread.
        signUpError.setValue(throwable.getMessage());
    }

    @Override
    public void onSuccess(Response response, String tag) {
        switch (tag) {
            case "register":
                if (response.isSuccessful()) {
                    CommonResponseModel data = (CommonResponseModel) response.body();
                    // A status other than 200 or 201 matches no case and sets neither field.
                    switch (data.getStatus()) {
                        case 200:
                            // The fragment shows its own success message.
                            signUpSuccess.setValue(data.getData());
                            break;
                        case 201:
                            showToast(data.getMessage());
                            signUpError.setValue(data.getMessage());
                            break;
                    }
                } else {
                    // An HTTP error status leaves no parsed body, so the reason phrase from the
                    // status line, for example Not Found for a 404, becomes the error.
                    signUpError.setValue(response.message());
                }
                break;
        }
    }
}
