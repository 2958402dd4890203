package com.torsavo.model;

import com.google.gson.annotations.SerializedName;

/**
 * The unlock-key answer: data is the key the device expects after "~KS".
 */
public class UnlockKeyResponseModel {

    @SerializedName("data")
    private String data;

    public String getData() {
        return data;
    }
}
