/*
 * Holds a title and a details text read from the JSON key info, plus a visibility flag that
 * toggleIsDetailsVisible flips on each call.
 */
package com.fenritec.api.model;

import com.google.gson.annotations.SerializedName;

public class FaqItem {

    /**
     * Boxed Integer, so it is null when built through the constructor or when the JSON lacks id.
     */
    @SerializedName("id")
    private Integer id;

    @SerializedName("title")
    private String title;

    @SerializedName("info")
    private String details;

    private boolean isDetailsVisible;

    public FaqItem(String title, String details){
        this.title = title;
        this.details = details;
        this.isDetailsVisible = false;
    }

    public String getDetails() {
        return details;
    }

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDetailsVisible() {
        return isDetailsVisible;
    }

    public void toggleIsDetailsVisible(){
        this.isDetailsVisible = !this.isDetailsVisible;
    }
}
