/*
 * Gson-mapped request sending the session under "id", SMS text under "text" and a renewal answer;
 * the three constructors take fewer values in turn and default the rest.
 */
package com.fenritec.api.request;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Session;

public class ConfirmSmsRequest {

    @SerializedName("id")
    public Session session;

    @SerializedName("text")
    public String smsData;

    @SerializedName("answerRenewSubscription")
    public boolean renewSubscription;

    public ConfirmSmsRequest(Session session, String smsData, boolean renewSubscription) {
        this.session = session;
        this.smsData = smsData;
        this.renewSubscription = renewSubscription;
    }

    /**
     * The renewal answer defaults to false.
     */
    public ConfirmSmsRequest(Session session, String smsData) {
        this.session = session;
        this.smsData = smsData;
        renewSubscription = false;
    }

    /**
     * smsData becomes an empty string, not null, so the "text" key is still sent.
     */
    public ConfirmSmsRequest(Session session) {
        this.session = session;
        this.smsData = "";
        renewSubscription = false;
    }
}
