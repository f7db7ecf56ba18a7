/*
 * Gson-mapped record for one parking: id, name, Ro and EN descriptions, operating hours, a default
 * price and a list of coordinate entries. The fields without annotation hold an address point, a
 * distance and a derived ParkingInfoRecycler. compareTo orders by distanceToParking ascending, so
 * sorting a list puts the nearest entry first once each distance has been set.
 * setParkingInfoRecycler builds its summary from the hours and price held at the moment of the
 * call, so it has to run after those fields are filled; later changes to them do not reach the
 * summary.
 */
package com.fenritec.screens.home.menu.parkingMaps.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.modelMaps.response.ParkingInfoRecycler;
import com.fenritec.api.model.modelMaps.response.ParkingLocation;

import java.util.List;

public class ParkingData implements Comparable<ParkingData> {

    private LatLng addressLocation;

    /**
     * JSON key defaultPrice; the underscore field name carries over into getDefault_price and
     * setDefault_price.
     */
    @SerializedName("defaultPrice")
    private double default_price;

    @SerializedName("descEN")
    private String descEN;

    @SerializedName("descRO")
    private String descRo;

    /**
     * Stays 0 until setDistanceToParking is called; when every entry is still 0, compareTo treats
     * every pair as equal and sorting keeps the list order.
     */
    private double distanceToParking;

    /**
     * The keys Id and Name are capitalized, and Gson matches key names case-sensitively by
     * default.
     */
    @SerializedName("Id")
    private int id;

    @SerializedName("Name")
    private String name;

    @SerializedName("operatingHours")
    private String operatingHours;

    @SerializedName("operatingHoursEN")
    private String operatingHoursEn;

    private ParkingInfoRecycler parkingInfoRecycler;

    @SerializedName("coordinates")
    private List<ParkingLocation> parkingLocations;

    /**
     * Initialized to the string "0"; Gson builds the object through the no-argument constructor,
     * so this value remains when the JSON has no type key.
     */
    private String type = "0";

    public ParkingData() {
    }

    public LatLng getAddressLocation() {
        return addressLocation;
    }

    public double getDefault_price() {
        return default_price;
    }

    public String getDescEN() {
        return descEN;
    }

    public String getDescRo() {
        return descRo;
    }

    public double getDistanceToParking() {
        return distanceToParking;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOperatingHours() {
        return operatingHours;
    }

    public String getOperatingHoursEn() {
        return operatingHoursEn;
    }

    public ParkingInfoRecycler getParkingInfoRecycler() {
        return parkingInfoRecycler;
    }

    public List<ParkingLocation> getParkingLocations() {
        return parkingLocations;
    }

    public String getType() {
        return type;
    }

    public void setAddressLocation(LatLng addressLocation) {
        this.addressLocation = addressLocation;
    }

    public void setDefault_price(double default_price) {
        this.default_price = default_price;
    }

    public void setDescEN(String descEN) {
        this.descEN = descEN;
    }

    public void setDescRo(String descRo) {
        this.descRo = descRo;
    }

    public void setDistanceToParking(double distanceToParking) {
        this.distanceToParking = distanceToParking;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperatingHours(String operatingHours) {
        this.operatingHours = operatingHours;
    }

    public void setOperatingHoursEn(String operatingHoursEn) {
        this.operatingHoursEn = operatingHoursEn;
    }

    /**
     * Takes no argument: each call snapshots the hours, the En hours and the default price into a
     * new ParkingInfoRecycler and replaces the previous one.
     */
    public void setParkingInfoRecycler() {
        ParkingInfoRecycler parkingInfoRecycler = new ParkingInfoRecycler();
        parkingInfoRecycler.setOperationHours(getOperatingHours());
        parkingInfoRecycler.setOperationHoursEn(getOperatingHoursEn());
        parkingInfoRecycler.setPrice(getDefault_price());
        this.parkingInfoRecycler = parkingInfoRecycler;
    }

    public void setParkingLocations(List<ParkingLocation> parkingLocations) {
        this.parkingLocations = parkingLocations;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int compareTo(ParkingData parkingData) {
        // Double.compare orders by numeric value; for example, 120.5 against 300.0 gives a
        // negative result, so the 120.5 entry sorts first. NaN sorts after every other value.
        return Double.compare(distanceToParking, parkingData.getDistanceToParking());
    }
}
