/*
 * Asks for a wallet item to be refreshed, sending the session under "Id", the item id under
 * "ProductId" and the SMS info under "InfoSMS". All three fields can be replaced through setters
 * before sending.
 */
package com.fenritec.api.request;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Session;

public class RefreshWalletItemRequest {
    @SerializedName("Id")
    private Session session;
    /**
     * The item id is a String, so it is sent as a JSON string even if it contains only digits.
     */
    @SerializedName("ProductId")
    private String itemId;
    @SerializedName("InfoSMS")
    private String infoSms;

    public RefreshWalletItemRequest(Session session, String itemId, String infoSms) {
        this.session = session;
        this.itemId = itemId;
        this.infoSms = infoSms;
    }

    public String getInfoSms() {
        return infoSms;
    }

    public String getItemId() {
        return itemId;
    }

    public Session getSession() {
        return session;
    }

    /**
     * Replaces the text that is sent under "InfoSMS".
     */
    public void setInfoSms(String infoSms) {
        this.infoSms = infoSms;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setSession(Session session) {
        this.session = session;
    }
}
