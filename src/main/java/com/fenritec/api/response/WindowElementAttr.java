/*
 * Holds the display attributes of a window element as read from JSON: alignment and color as
 * strings, bold as a flag, and height and size as integers. Getters return fields unchanged, so
 * absent numeric keys read as 0 and an absent bold key reads as false.
 */
package com.fenritec.api.response;

import com.google.gson.annotations.SerializedName;

public class WindowElementAttr {

    @SerializedName("align")
    private String align;

    @SerializedName("bold")
    private boolean bold;

    @SerializedName("color")
    private String color;

    @SerializedName("height")
    private int height;

    @SerializedName("size")
    private int size;

    public String getAlign() {
        return align;
    }

    public String getColor() {
        return color;
    }

    public int getHeight() {
        return height;
    }

    public int getSize() {
        return size;
    }

    public boolean isBold() {
        return bold;
    }

    public void setAlign(String align) {
        this.align = align;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
