/*
 * Gson-mapped holder with four public fields and no constructor, so every boxed field stays null
 * until assigned.
 */
package com.fenritec.api.request;

import com.google.gson.annotations.SerializedName;

public class ConfirmTransactionRequest {

    @SerializedName("transaction_id")
    public Integer transaction_id;

    @SerializedName("guid")
    public String guid;

    @SerializedName("confirm_code")
    public Integer confirm_code;

    @SerializedName("confirm_messasge")
    public String confirm_messasge;
}
