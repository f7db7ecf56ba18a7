/*
 * Pairs a transaction id string with a session as one Gson-serialized body.
 */
package com.fenritec.api.request;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Session;

public class TransactionIdSendRequest {

    @SerializedName("trans_id")
    private String trans_id;

    @SerializedName("id")
    private Session session;

    public TransactionIdSendRequest(String trans_id, Session session) {
        this.trans_id = trans_id;
        this.session = session;
    }
}
