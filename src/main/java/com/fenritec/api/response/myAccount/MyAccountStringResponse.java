/*
 * Extends Message with one extra string filled from the JSON key "JSON" and kept as raw text. The
 * constructor passes status and message straight to Message.
 */
package com.fenritec.api.response.myAccount;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Message;

public class MyAccountStringResponse extends Message {

    @SerializedName("JSON")
    private String myAccountString;


    public MyAccountStringResponse(boolean status, String message) {
        super(status, message);
    }

    public String getMyAccountString() {
        return myAccountString;
    }

    public void setMyAccountString(String myAccountString) {
        this.myAccountString = myAccountString;
    }
}
