/*
 * Sends the login params through APIHandler and turns each answer into LiveData for the fragment.
 * loginData receives the user data on status 200. errorMessage receives the text of a 201 status,
 * an unsuccessful HTTP answer or a failed connection. Connection failures and 201 messages are
 * toasted as well.
 */
package com.torsavo.ui.loginsignup;

import android.arch.lifecycle.MutableLiveData;

import com.torsavo.basecontroller.BaseViewModel;
import com.torsavo.model.CommonResponseModel;
import com.torsavo.model.LoginModel;
import com.torsavo.network.APIHandler;
import com.torsavo.network.APIResponseInterface;

import java.util.Map;

import retrofit2.Response;

/**
 * Sends the login request. The tag passed in login must match the case in onSuccess.
 */
public class LoginViewModel extends BaseViewModel implements APIResponseInterface.OnCallableResponse {

    private final LoginModel model = new LoginModel();
    private final APIHandler apiHandler = new APIHandler(this);
    MutableLiveData<CommonResponseModel.DataBean> loginData = new MutableLiveData<>();
    MutableLiveData<String> errorMessage = new MutableLiveData<>();

    void login(Map<String, String> params) {
        apiHandler.login(params, "login");
    }

    public LoginModel getModel() {
        return model;
    }

    @Override
    public void onFailure(Throwable throwable, String tag) {
        showToast(throwable.getMessage());
        // LiveData.setValue works only on the main thread, so this callback has to arrive there.
        errorMessage.setValue(throwable.getMessage());
    }

    @Override
    public void onSuccess(Response response, String tag) {
        switch (tag) {
            case "login":
                if (response.isSuccessful()) {
                    CommonResponseModel data = (CommonResponseModel) response.body();
                    // A status other than 200 or 201 posts to neither LiveData.
                    switch (data.getStatus()) {
                        case 200:
                            // The fragment shows its own success message.
                            loginData.setValue(data.getData());
                            break;
                        case 201:
                            // For example a wrong password: the server's message is toasted.
                            showToast(data.getMessage());
                            errorMessage.setValue(data.getMessage());
                            break;
                    }
                } else {
                    // Only errorMessage is set here, with no toast, and it carries the HTTP status
                    // message.
                    errorMessage.setValue(response.message());
                }
                break;
        }
    }
}
