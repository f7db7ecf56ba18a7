/*
 * Pairs a session with a list of product ids that Gson writes as a JSON array under "productIds".
 */
package com.fenritec.api.request.dashboard;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Session;

import java.util.List;

public class AddDashBoardRequest {

    @SerializedName("productIds")
    private List<Integer> prodIds;

    @SerializedName("id")
    private Session session;

    /**
     * The session comes first here even though the fields are declared with the list first.
     */
    public AddDashBoardRequest(Session session, List<Integer> prodIds) {
        this.prodIds = prodIds;
        this.session = session;
    }

    public List<Integer> getProdIds() {
        return prodIds;
    }

    public Session getSession() {
        return session;
    }

    public void setProdIds(List<Integer> prodIds) {
        this.prodIds = prodIds;
    }

    public void setSession(Session session) {
        this.session = session;
    }
}
