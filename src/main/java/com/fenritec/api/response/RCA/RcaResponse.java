/*
 * Response that adds one string, read from the JSON key url_3ds, to the success flag and message
 * passed to the inherited constructor.
 */
package com.fenritec.api.response.RCA;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Message;

public class RcaResponse extends Message {
    @SerializedName("url_3ds")
    private String url3Ds;
    public RcaResponse(boolean isSuccessful, String message) {
        super(isSuccessful,message);
    }

    public String getUrl3Ds() {
        return url3Ds;
    }

    public void setUrl3Ds(String url3Ds) {
        this.url3Ds = url3Ds;
    }
}
