/*
 * Carries one favourite service read from JSON with capitalised keys such as "Color", "Key" and
 * "ServiceId". Each key maps to a String field with a getter and setter, and no value is checked.
 */
package com.fenritec.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * FavoriteItem class
 */
public class FavoriteItem {

    /**
     * The JSON key is "Color" but the field is bgColor, so code looking for a color field must use
     * this name.
     */
    @SerializedName("Color")
    private String bgColor;

    @SerializedName("Key")
    private String key;

    @SerializedName("Logo")
    private String logo;

    @SerializedName("Name")
    private String name;

    /**
     * The name comes in three String variants, Name, NameEn and NameRo, each read and stored
     * separately.
     */
    @SerializedName("NameEn")
    private String nameEn;

    @SerializedName("NameRo")
    private String nameRo;

    /**
     * ServiceId is kept as a String, not a number, so any numeric comparison needs parsing first.
     */
    @SerializedName("ServiceId")
    private String serviceId;

    @SerializedName("ServiceType")
    private String serviceType;

    public String getBgColor() {
        return bgColor;
    }

    public String getKey() {
        return key;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getNameRo() {
        return nameRo;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setNameRo(String nameRo) {
        this.nameRo = nameRo;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }
}
