/*
 * Plain mutable holder for one map hint entry: a map position, styled primary and secondary texts
 * (with an En variant of the secondary text and of the operating hours), a parking id, a drawable
 * resource id, a type code, a default price and a place id. It has only a no-argument constructor
 * and getter/setter pairs, so callers build it by setting fields one by one; any field never set
 * stays null for references or zero for numbers.
 */
package com.fenritec.screens.home.menu.parkingMaps.model;

import android.text.SpannableString;

import com.google.android.gms.maps.model.LatLng;

public class HintModel {

    private LatLng locationPoint;

    /**
     * SpannableString carries styling spans with the text; each setter stores the reference it is
     * given, so later changes to that object show through here.
     */
    private SpannableString primaryText;
    private SpannableString secondaryText;
    private SpannableString secondaryTextEn;

    /**
     * Numeric parking id, unlike InfoParking where the id is a String, so matching the two needs a
     * conversion.
     */
    private int parkingId;

    /**
     * Android drawable resource id; it stays 0 when unset, which is not a valid resource id.
     */
    private int resourceDrawable;
    /**
     * Type code with no meaning fixed in this class; defaults to 0.
     */
    private int type;

    private String operatingHours;
    private String operatingHoursEn;

    private double defaultPrice;
    private String placeId;

    /**
     * Leaves every field at its Java default, so a caller must set at least the fields its reader
     * uses.
     */
    public HintModel() {
    }

    public double getDefaultPrice() {
        return defaultPrice;
    }

    public LatLng getLocationPoint() {
        return locationPoint;
    }

    public String getOperatingHours() {
        return operatingHours;
    }

    public String getOperatingHoursEn() {
        return operatingHoursEn;
    }

    public int getParkingId() {
        return parkingId;
    }

    public String getPlaceId() {
        return placeId;
    }

    public SpannableString getPrimaryText() {
        return primaryText;
    }

    public int getResourceDrawable() {
        return resourceDrawable;
    }

    public SpannableString getSecondaryText() {
        return secondaryText;
    }

    public SpannableString getSecondaryTextEn() {
        return secondaryTextEn;
    }

    public int getType() {
        return type;
    }

    public void setDefaultPrice(double defaultPrice) {
        this.defaultPrice = defaultPrice;
    }

    public void setLocationPoint(LatLng locationPoint) {
        this.locationPoint = locationPoint;
    }

    public void setOperatingHours(String operatingHours) {
        this.operatingHours = operatingHours;
    }

    public void setOperatingHoursEn(String operatingHoursEn) {
        this.operatingHoursEn = operatingHoursEn;
    }

    public void setParkingId(int parkingId) {
        this.parkingId = parkingId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public void setPrimaryText(SpannableString primaryText) {
        this.primaryText = primaryText;
    }

    public void setResourceDrawable(int resourceDrawable) {
        this.resourceDrawable = resourceDrawable;
    }

    public void setSecondaryText(SpannableString secondaryText) {
        this.secondaryText = secondaryText;
    }

    public void setSecondaryTextEn(SpannableString secondaryTextEn) {
        this.secondaryTextEn = secondaryTextEn;
    }

    public void setType(int type) {
        this.type = type;
    }

}
