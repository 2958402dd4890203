package com.torsavo.ui.setting;

import android.arch.lifecycle.MutableLiveData;

import com.torsavo.basecontroller.BaseViewModel;
import com.torsavo.model.CommonResponseModel;
import com.torsavo.network.APIHandler;
import com.torsavo.network.APIResponseInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Holds the settings menu and sends the delete-account request of menu item 1. The layout binds
 * the recycler view to adapter.
 */
public class SettingViewModel extends BaseViewModel implements APIResponseInterface.OnCallableResponse {

    public final SettingAdapter adapter = new SettingAdapter();
    private final APIHandler apiHandler = new APIHandler(this);
    MutableLiveData<Boolean> finishedEvent = new MutableLiveData<>();
    MutableLiveData<CommonResponseModel> deleteAccountResponse = new MutableLiveData<>();

    void setMenuItems(String[] titles) {
        List<SettingModel> items = new ArrayList<>();
        for (String title : titles) {
            items.add(new SettingModel(title));
        }
        adapter.setList(items);
    }

    /**
     * Deletes the account; the current password in params confirms it.
     */
    void deleteAccount(Map<String, String> params) {
        apiHandler.deleteAccount(params, "delete-account");
    }

    /**
     * Posting finishedEvent lets the fragment dismiss its progress dialog.
     */
    @Override
    public void onFailure(Throwable throwable, String tag) {
        showToast(throwable.getMessage());
        finishedEvent.setValue(true);
    }

    @Override
    public void onSuccess(Response response, String tag) {
        switch (tag) {
            case "delete-account":
                // The fragment acts on the status itself: 200 logs out, 201 keeps the dialog
                // open for another try.
                if (response.isSuccessful()) {
                    deleteAccountResponse.setValue((CommonResponseModel) response.body());
                } else {
                    finishedEvent.setValue(true);
                }
                break;
        }
    }
}
