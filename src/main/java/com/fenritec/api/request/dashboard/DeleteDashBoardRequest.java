/*
 * Names one dashboard entry by its id, alongside a session, for Gson to serialize.
 */
package com.fenritec.api.request.dashboard;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Session;

public class DeleteDashBoardRequest {

    @SerializedName("id")
    private Session session;

    /**
     * A primitive int under "dashboardId", so it is always written and is 0 if never set.
     */
    @SerializedName("dashboardId")
    private int deleteDashBoardId;

    public DeleteDashBoardRequest(Session session, int deleteDashBoardId) {
        this.session = session;
        this.deleteDashBoardId = deleteDashBoardId;
    }

    public int getDeleteDashBoardId() {
        return deleteDashBoardId;
    }

    public Session getSession() {
        return session;
    }

    public void setDeleteDashBoardId(int deleteDashBoardId) {
        this.deleteDashBoardId = deleteDashBoardId;
    }

    public void setSession(Session session) {
        this.session = session;
    }
}
