/*
 * Holds a result read from JSON, mapping isSuccess to paymentStatus and showSecondButton to
 * showButton2, in public mutable fields.
 */
package com.fenritec.api.model;

import com.google.gson.annotations.SerializedName;

public class PaymentModel {

    @SerializedName("isSuccess")
    public boolean paymentStatus;

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    @SerializedName("showFeedback")
    public boolean showFeedback;

    @SerializedName("showSecondButton")
    public boolean showButton2;

}
