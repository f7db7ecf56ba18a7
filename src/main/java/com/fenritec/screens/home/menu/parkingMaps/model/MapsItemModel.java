/*
 * Mutable value tying a string tag to one map position and a resource id, all supplied through the
 * constructor and replaceable by setters. toString prints only the tag, so log output leaves out
 * the position and resource id.
 */
package com.fenritec.screens.home.menu.parkingMaps.model;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;

public class MapsItemModel {

    /**
     * Holds a single LatLng point, not a bounds rectangle.
     */
    private LatLng bounds;

    private int resourceId;

    private String tag;

    public MapsItemModel(String tag, LatLng bounds, int resourceId) {
        this.tag = tag;
        this.bounds = bounds;
        this.resourceId = resourceId;
    }

    public LatLng getBounds() {
        return bounds;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getTag() {
        return tag;
    }

    public void setBounds(LatLng bounds) {
        this.bounds = bounds;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @NonNull
    @Override
    public String toString() {
        return "MapsItemModel{" +
                "tag='" + tag + '\'' +
                '}';
    }
}
