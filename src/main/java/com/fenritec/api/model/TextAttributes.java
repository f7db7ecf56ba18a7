/*
 * Gson-mapped text style plus contact and store link attributes, held in public fields.
 */
package com.fenritec.api.model;

import com.google.gson.annotations.SerializedName;

public class TextAttributes {
    /**
     * Sets only alignment, size and colour; bold and height stay 0 and every link field stays
     * null.
     */
    public TextAttributes(String alignStl, int sizeStl, String colorStl) {
        align = alignStl;
        size = sizeStl;
        color = colorStl;
    }

    @SerializedName("align")
    public String align;

    @SerializedName("size")
    public int size;

    @SerializedName("color")
    public String color;

    @SerializedName("bold")
    public int bold;

    @SerializedName("phone")
    public String phone;

    @SerializedName("mail")
    public String mail;

    /**
     * The JSON key link maps to the field site.
     */
    @SerializedName("link")
    public String site;

    @SerializedName("androidlink")
    public String androidlink;

    @SerializedName("androidid")
    public String androidid;

    @SerializedName("ioslink")
    public String ioslink;

    @SerializedName("iosid")
    public String iosid;

    @SerializedName("height")
    public int height;
}
