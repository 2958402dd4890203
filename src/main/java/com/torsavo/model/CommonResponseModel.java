/*
 * Holds the parsed body of an account request: a status code, a message and a nested account
 * record. Gson fills the private fields by matching the SerializedName keys, so the classes need
 * only getters. A key missing from the JSON leaves its field at null, or at 0 for the ints.
 */
package com.torsavo.model;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of every account request: status 200 carries data, 201 a message for the user.
 */
public class CommonResponseModel {

    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The account as the backend knows it, with the token for later requests.
     */
    public static class DataBean {

        /**
         * The JSON keys are snake_case while the fields are camelCase, so each field needs its
         * SerializedName to be filled.
         */
        @SerializedName("access_token")
        private String accessToken;
        @SerializedName("first_name")
        private String firstName;
        @SerializedName("last_name")
        private String lastName;
        @SerializedName("email")
        private String email;
        @SerializedName("language")
        private String language;
        @SerializedName("country")
        private String country;
        /**
         * Kept as the backend's integer flag rather than a boolean, so callers compare numbers.
         */
        @SerializedName("is_verified")
        private int isVerified;

        public String getAccessToken() {
            return accessToken;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getEmail() {
            return email;
        }

        public String getLanguage() {
            return language;
        }

        public String getCountry() {
            return country;
        }

        public int getIsVerified() {
            return isVerified;
        }
    }
}
