/*
 * Builds one Retrofit client from the base_url string resource with a Gson converter. Each public
 * method turns its arguments into a Service call and passes it, with the tag, to enqueue, which is
 * the only place answers reach the callback. One handler serves one callback, so a caller that
 * runs several requests tells their answers apart by tag alone.
 */
package com.torsavo.network;

import com.torsavo.R;
import com.torsavo.basecontroller.BaseApplication;
import com.torsavo.model.CommonResponseModel;
import com.torsavo.model.UnlockKeyRequestModel;
import com.torsavo.model.UnlockKeyResponseModel;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Sends the backend requests. Every request runs in the background and its answer, or its
 * failure, comes back on the main thread to the callback together with the caller's tag. The
 * account requests post the caller's map as form fields, access_token included.
 */
public class APIHandler {

    /**
     * Paths are resolved against the base URL. The form methods send each map entry as a
     * URL-encoded field, unlockKey sends its model as a Gson JSON body, and convertTxt returns the
     * raw ResponseBody without parsing it.
     */
    interface Service {

        @FormUrlEncoded
        @POST("login")
        Call<CommonResponseModel> login(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("register")
        Call<CommonResponseModel> register(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("verify-otp")
        Call<CommonResponseModel> verifyOTP(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("resend-otp")
        Call<CommonResponseModel> resendOTP(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("reset-password")
        Call<CommonResponseModel> resetPassword(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("change-password")
        Call<CommonResponseModel> changePassword(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("delete-account")
        Call<CommonResponseModel> deleteAccount(@FieldMap Map<String, String> params);

        @POST("unlock-key")
        Call<UnlockKeyResponseModel> unlockKey(@Body UnlockKeyRequestModel body);

        @Multipart
        @POST("convert")
        Call<ResponseBody> convertTxt(@Part MultipartBody.Part file);
    }

    private final APIResponseInterface.OnCallableResponse callback;
    private final Service service;

    public APIHandler(APIResponseInterface.OnCallableResponse callback) {
        this.callback = callback;
        // Retrofit's baseUrl throws IllegalArgumentException unless the URL ends with a slash, and
        // each path below is appended to it.
        service = new Retrofit.Builder()
                .baseUrl(BaseApplication.getGlobalContext().getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Service.class);
    }

    public void login(Map<String, String> params, String tag) {
        enqueue(service.login(params), tag);
    }

    public void register(Map<String, String> params, String tag) {
        enqueue(service.register(params), tag);
    }

    public void verifyOTP(Map<String, String> params, String tag) {
        enqueue(service.verifyOTP(params), tag);
    }

    public void resendOTP(Map<String, String> params, String tag) {
        enqueue(service.resendOTP(params), tag);
    }

    public void resetPassword(Map<String, String> params, String tag) {
        enqueue(service.resetPassword(params), tag);
    }

    public void changePassword(Map<String, String> params, String tag) {
        enqueue(service.changePassword(params), tag);
    }

    public void deleteAccount(Map<String, String> params, String tag) {
        enqueue(service.deleteAccount(params), tag);
    }

    public void unlockKey(UnlockKeyRequestModel model, String tag) {
        enqueue(service.unlockKey(model), tag);
    }

    /**
     * Uploads the text file at path as the multipart part "file". The answer body is the
     * converted report text.
     */
    public void convertTxt(String path, String tag) {
        File file = new File(path);
        // The path is not checked here; the file is read only when the request body is written.
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), file);
        // The form field is named file, and only the last path segment is used as the filename, so
        // /data/x/log.txt uploads as log.txt.
        enqueue(service.convertTxt(MultipartBody.Part.createFormData("file", file.getName(), body)),
                tag);
    }

    /**
     * The unchecked cast lets one Callback<Object> serve calls of any body type. The body keeps
     * its real class, so receivers cast response.body() back to the model they requested, such as
     * CommonResponseModel.
     */
    @SuppressWarnings("unchecked")
    private void enqueue(Call<?> call, String tag) {
        ((Call<Object>) call).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Retrofit reports every HTTP status here, including 4xx and 5xx. For those
                // statuses body() is null and errorBody() holds the content.
                callback.onSuccess(response, tag);
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // Reached on network errors, on cancellation, or when the Gson converter cannot
                // parse the body; no response exists in these cases.
                callback.onFailure(t, tag);
            }
        });
    }
}
