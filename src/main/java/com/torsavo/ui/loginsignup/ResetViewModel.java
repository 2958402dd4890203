package com.torsavo.ui.loginsignup;

import android.arch.lifecycle.MutableLiveData;

import com.torsavo.basecontroller.BaseViewModel;
import com.torsavo.model.CommonResponseModel;
import com.torsavo.model.ResetModel;
import com.torsavo.network.APIHandler;
import com.torsavo.network.APIResponseInterface;

import java.util.Map;

import retrofit2.Response;

/**
 * <h> ResetViewModel class</h>
 * <p> handles Reset and Change Password Api request and responses</p>
 *
 */
public class ResetViewModel extends BaseViewModel implements APIResponseInterface.OnCallableResponse {

    // models
    private final ResetModel model;

    // handlers
    private final APIHandler apiHandler;

    // live data
    MutableLiveData<CommonResponseModel.DataBean> passwordChanged;
    MutableLiveData<String> errorMessage;

    /**
     * The handler reports back through onSuccess and onFailure, and the tag passed with each
     * request tells the responses apart.
     */
    public ResetViewModel() {
        this.apiHandler =  new APIHandler(this);
        this.model = new ResetModel();

        this.errorMessage = new MutableLiveData<>();
        this.passwordChanged = new MutableLiveData<>();
    }


    /**
     * request reset password
     */
    void requestResetPassword(Map<String, String> params) {
        // This tag must match a case in onSuccess, or the response is ignored.
        apiHandler.resetPassword(params, "reset-password");
    }


    /**
     * request change password
     */
    void requestChangePassword(Map<String, String> params) {
        apiHandler.changePassword(params, "change-password");
    }


    /**
     * get reset model
     */
    public ResetModel getModel() {
        return model;
    }

    
    /**
     * The message is published so the fragment can hide its progress dialog.
     */
    @Override
    public void onFailure(Throwable t, String tag) {
        // set toast
        showToast(t.getMessage());
        // set data value to live data
        errorMessage.setValue(t.getMessage());
    }


    @Override
    public void onSuccess(Response response, String tag) {
        // An HTTP-successful response posts a value for status 200 or 201, an unsuccessful one
        // posts its HTTP message as the error; any other status posts to neither LiveData.
        switch (tag) {
            case "reset-password":
                if (response.isSuccessful()) {
                    CommonResponseModel responseModel = (CommonResponseModel) response.body();
                    // set toast
                    showToast(responseModel.getMessage());
                    switch (responseModel.getStatus()) {
                        case 200:
                            passwordChanged.setValue(responseModel.getData());
                            break;
                        case 201:
                            errorMessage.setValue(responseModel.getMessage());
                            break;
                    }
                } else {
                    errorMessage.setValue(response.message());
                }
                break;
            case "change-password":
                if (response.isSuccessful()) {
                    CommonResponseModel responseModel = (CommonResponseModel) response.body();
                    switch (responseModel.getStatus()) {
                        case 200:
                            // set data value to live data
                            passwordChanged.setValue(new CommonResponseModel.DataBean());
                            break;
                        case 201:
                            // set toast message
                            showToast(responseModel.getMessage());
                            // set data value to live data
                            errorMessage.setValue(responseModel.getMessage());
                            break;
                    }
                } else {
                    errorMessage.setValue(response.message());
                }
                break;
        }
    }
}
