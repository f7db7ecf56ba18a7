/*
 * Gson-mapped train ticket payment data: buyer email and phone, amount, currency and order
 * description, each written under the key its SerializedName gives.
 */
package com.fenritec.screens.home.menu.trainTickets.modelTrain;

import com.google.gson.annotations.SerializedName;

public class TrainTicketObject {
    @SerializedName("semail")
    public String sEmail;

    @SerializedName("sphone")
    public String sPhone;

    @SerializedName("amount")
    public double amount;

    @SerializedName("curr")
    public String currency;

    @SerializedName("order_desc")
    public String orderDesc;
}
