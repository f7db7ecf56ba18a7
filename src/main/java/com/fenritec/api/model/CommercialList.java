/*
 * Wraps the JSON array under the key CommercialList so Gson can read it into a list of
 * CommercialsViewed entries; the list stays null when the key is absent.
 */
package com.fenritec.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommercialList {

    @SerializedName("CommercialList")
    private List<CommercialsViewed> commercialsViewed;

    public List<CommercialsViewed> getCommercialsViewed() {
        return commercialsViewed;
    }

    public void setCommercialsViewed(List<CommercialsViewed> commercialsViewed) {
        this.commercialsViewed = commercialsViewed;
    }
}
