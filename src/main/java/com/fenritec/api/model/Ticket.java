/*
 * Key/value entry with a url and optional text, sms flag, next view name and size, built by one of
 * four constructors or by Gson.
 */
package com.fenritec.api.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"unused", "WeakerAccess"})
public class Ticket  {

    @SerializedName("key")
    private Object key;

    // Defaults to false only with constructors that take no sms argument; the five- and
    // six-argument constructors may store null.
    @SerializedName("sms")
    private Boolean sms = false;

    @SerializedName("value")
    private Object value;

    @SerializedName("next_view")
    private String next_view = "";

    @SerializedName("url")
    private String url;

    @SerializedName("txt")
    private String txt;

    @SerializedName("size")
    private String size;

    public Object getKey() {
        return key;
    }

    // Returns an empty string in place of null, for example after the six-argument constructor was
    // given null.
    public String getNextView() {
        if (next_view == null)
            return "";

        return next_view;
    }

    // A stored null reads as false, so callers can unbox the result without checking.
    public Boolean getSms() {
        if (sms != null) {
            return sms;
        }
        return false;
    }

    public String getTxt() {
        return txt;
    }

    public String getUrl() {
        return url;
    }

    public Object getValue() {
        return value;
    }

    // Leaves txt and size null, sms false and next_view empty.
    public Ticket(Object key, Object value, String url) {
        this.key = key;
        this.value = value;
        this.url = url;
    }

    public Ticket(Object key, Object value, String url, String txt) {
        this.key = key;
        this.value = value;
        this.url = url;
        this.txt = txt;
    }

    public Ticket(Object key, Object value, String url, String txt, Boolean sms) {
        this.key = key;
        this.value = value;
        this.url = url;
        this.txt = txt;
        this.sms = sms;
    }

    public Ticket(Object key, Object value, String url, String txt, Boolean sms, String next_view) {
        this.key = key;
        this.value = value;
        this.url = url;
        this.txt = txt;
        this.sms = sms;
        this.next_view = next_view;
    }

}
