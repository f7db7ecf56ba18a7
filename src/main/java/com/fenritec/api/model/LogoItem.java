/*
 * Holds two logo strings bound to the keys logo_info and logo_city.
 */
package com.fenritec.api.model;

import com.google.gson.annotations.SerializedName;

public class LogoItem {
    @SerializedName("logo_info")
    private String logo_info;

    @SerializedName("logo_city")
    private String logo_city;

    /**
     * Takes Objects, such as those Config's logo getters return, and casts them; null passes, but
     * any non-String value throws ClassCastException.
     */
    public LogoItem(Object logoInfo, Object logoCity) {
        this.logo_info = (String) logoInfo;
        this.logo_city = (String) logoCity;
    }

    public String getLogoCity() {
        return logo_city;
    }

    public String getLogoInfo() {
        return logo_info;
    }
}
