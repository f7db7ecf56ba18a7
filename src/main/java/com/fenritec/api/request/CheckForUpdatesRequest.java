/*
 * Gson-mapped request carrying two version strings; both fields are null after the no-argument
 * constructor.
 */
package com.fenritec.api.request;

import com.google.gson.annotations.SerializedName;

public class CheckForUpdatesRequest {
    @SerializedName("price_list_version")
    private String price_list_version;
    /**
     * Sent under the key "dataset_version", not "product_list_version".
     */
    @SerializedName("dataset_version")
    private String product_list_version;

    /**
     * Takes the product list version first and the price list version second, the reverse of the
     * field order.
     */
    public CheckForUpdatesRequest(String product_list_version, String price_list_version) {
        this.price_list_version = price_list_version;
        this.product_list_version = product_list_version;
    }

    public CheckForUpdatesRequest() {

    }

    public String getPrice_list_version() {
        return price_list_version;
    }

    public String getProduct_list_version() {
        return product_list_version;
    }

    public void setPrice_list_version(String price_list_version) {
        this.price_list_version = price_list_version;
    }

    public void setProduct_list_version(String product_list_version) {
        this.product_list_version = product_list_version;
    }

}
