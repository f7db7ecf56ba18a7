package com.fenritec.api.response.myAccount;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A car document (casco, vignette or RCA policy) that can be viewed as a PDF at its URL. A missing
 * or empty URL means there is no document to show.
 */
public class DocumentsViewPdf implements Serializable {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
