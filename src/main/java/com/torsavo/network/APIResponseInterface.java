package com.torsavo.network;

import retrofit2.Response;

/**
 * Callbacks of APIHandler. The tag is the one the request was started with.
 */
public interface APIResponseInterface {

    interface OnCallableResponse {

        /**
         * Any HTTP answer, successful or not: check response.isSuccessful() before reading body().
         */
        void onSuccess(Response<Object> response, String tag);

        /**
         * No answer: the connection failed or the body could not be read.
         */
        void onFailure(Throwable t, String tag);
    }
}
