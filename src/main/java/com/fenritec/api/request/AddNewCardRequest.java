/*
 * Gson-mapped request carrying the session under "id" and a processor id under "processorId", both
 * set by the only constructor and changeable by setters.
 */
package com.fenritec.api.request;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Session;

public class AddNewCardRequest {

    @SerializedName("id")
    private Session session;

    /**
     * Primitive int, so it is serialized even when it is 0.
     */
    @SerializedName("processorId")
    private int processorId;

    public AddNewCardRequest(Session session, int processorId) {
        this.session = session;
        this.processorId = processorId;
    }

    public int getProcessorId() {
        return processorId;
    }

    public Session getSession() {
        return session;
    }

    public void setProcessorId(int processorId) {
        this.processorId = processorId;
    }

    public void setSession(Session session) {
        this.session = session;
    }
}
