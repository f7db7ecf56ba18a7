/*
 * Gson-mapped request pairing a favorite item, sent under "favorite", with the session; both start
 * null until their setters are called.
 */
package com.fenritec.api.request;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Session;
import com.fenritec.api.response.FavoriteItem;

public class AddFavoriteRequest {
    @SerializedName("favorite")
    private FavoriteItem favoriteItem;

    /**
     * The key is "id" although the value is a whole Session object.
     */
    @SerializedName("id")
    private Session session;

    public FavoriteItem getFavoriteItem() {
        return favoriteItem;
    }

    public Session getSession() {
        return session;
    }

    public void setFavoriteItem(FavoriteItem favoriteItem) {
        this.favoriteItem = favoriteItem;
    }


    public void setSession(Session session) {
        this.session = session;
    }
}
