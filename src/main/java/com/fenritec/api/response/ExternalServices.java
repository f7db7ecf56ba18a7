/*
 * Gson target for a block of external products: the JSON key "products" fills dataList and
 * "header" fills header, and each stays null when its key is absent.
 */
package com.fenritec.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExternalServices {

    @SerializedName("products")
    private List<ExternalProduct> dataList;

    @SerializedName("header")
    private String header;


    public List<ExternalProduct> getDataList () {
        return dataList;
    }

    public String getHeader () {
        return header;
    }

    public void setDataList (List<ExternalProduct> dataList) {
        this.dataList = dataList;
    }

    public void setHeader (String header) {
        this.header = header;
    }
}
