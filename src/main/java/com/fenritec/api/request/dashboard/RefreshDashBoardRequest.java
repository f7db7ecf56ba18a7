/*
 * Pairs a session with one dashboard id for Gson to serialize; it has the same shape as the delete
 * request.
 */
package com.fenritec.api.request.dashboard;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Session;

public class RefreshDashBoardRequest {

    @SerializedName("id")
    private Session session;

    /**
     * Serialized under "dashboardId", so the JSON matches the delete request's key even though the
     * Java name differs.
     */
    @SerializedName("dashboardId")
    private int dashId;

    public RefreshDashBoardRequest(Session session, int dashId) {
        this.session = session;
        this.dashId = dashId;
    }

    public int getDashId() {
        return dashId;
    }

    public Session getSession() {
        return session;
    }

    public void setDashId(int dashId) {
        this.dashId = dashId;
    }

    public void setSession(Session session) {
        this.session = session;
    }
}
