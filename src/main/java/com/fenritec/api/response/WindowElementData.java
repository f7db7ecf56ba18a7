/*
 * Carries the link and contact data of a window element: separate id and link strings for Android
 * and iOS, a generic link, a logo URL, a mail address and a phone number. Each field is filled
 * from the JSON key of the same name. No field is derived or checked; every getter returns what
 * was deserialized or last set, and any key missing from the JSON leaves its field null.
 */
package com.fenritec.api.response;

import com.google.gson.annotations.SerializedName;

public class WindowElementData {

    /**
     * The platform keys are all lowercase while logoUrl is camel case, and each annotation must
     * match the key spelling exactly.
     */
    @SerializedName("androidid")
    private String androidid;

    @SerializedName("androidlink")
    private String androidlink;

    @SerializedName("iosid")
    private String iosid;

    @SerializedName("ioslink")
    private String ioslink;

    @SerializedName("link")
    private String link;

    @SerializedName("logoUrl")
    private String logoUrl;

    @SerializedName("mail")
    private String mail;

    @SerializedName("phone")
    private String phone;

    public String getAndroidid() {
        return androidid;
    }

    public String getAndroidlink() {
        return androidlink;
    }

    public String getIosid() {
        return iosid;
    }

    public String getIoslink() {
        return ioslink;
    }

    public String getLink() {
        return link;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getMail() {
        return mail;
    }

    public String getPhone() {
        return phone;
    }

    public void setAndroidid(String androidid) {
        this.androidid = androidid;
    }

    public void setAndroidlink(String androidlink) {
        this.androidlink = androidlink;
    }

    public void setIosid(String iosid) {
        this.iosid = iosid;
    }

    public void setIoslink(String ioslink) {
        this.ioslink = ioslink;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
