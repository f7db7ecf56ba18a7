/*
 * Response model for parking information that extends the card-type response base class, so it
 * also carries the payment status and error message passed to its constructor. Fields marked with
 * SerializedName are filled by Gson from the JSON keys named there. latLngClick, parkingData and
 * polygonSelected have no annotation, and their setters let the caller attach a clicked point,
 * parking details and a map polygon to the same object. The nested ActiveReservations type
 * describes one entry of the availableReservations list.
 */
package com.fenritec.screens.home.menu.parkingMaps.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polygon;
import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.modelMaps.response.ParkingTicket;
import com.fenritec.api.response.ResponseCardType;

import java.util.List;

public class InfoParking extends ResponseCardType {

    /**
     * Gson leaves a field at its default when its key is absent, so this list can be null rather
     * than empty.
     */
    @SerializedName("availableReservations")
    private List<ActiveReservations> availableReservations;

    /**
     * The JSON key registeredCars maps onto the field cars, so the wire name and the Java name
     * differ.
     */
    @SerializedName("registeredCars")
    private List<String> cars;
    private LatLng latLngClick;

    @SerializedName("parkingCode")
    private String parkingCode;

    private ParkingData parkingData;

    /**
     * Kept as a String, while HintModel and ParkingData hold int ids.
     */
    @SerializedName("parkingId")
    private String parkingId;

    /**
     * The JSON key ticketList maps onto parkingTicket.
     */
    @SerializedName("ticketList")
    private List<ParkingTicket> parkingTicket;
    /**
     * Polygon is a Maps SDK object for a shape already drawn on a map, not a plain value.
     */
    private Polygon polygonSelected;

    /**
     * The only constructor: it forwards both values to ResponseCardType and leaves every field of
     * this class null.
     */
    public InfoParking(boolean paymentStatus, String errorMessage) {
        super(paymentStatus, errorMessage);
    }

    public List<ActiveReservations> getAvailableReservations() {
        return availableReservations;
    }

    public List<String> getCars() {
        return cars;
    }

    public LatLng getLatLngClick() {
        return latLngClick;
    }

    public String getParkingCode() {
        return parkingCode;
    }

    public ParkingData getParkingData() {
        return parkingData;
    }

    public String getParkingId() {
        return parkingId;
    }

    public List<ParkingTicket> getParkingTicket() {
        return parkingTicket;
    }

    public Polygon getPolygonSelected() {
        return polygonSelected;
    }

    public void setAvailableReservations(List<ActiveReservations> availableReservations) {
        this.availableReservations = availableReservations;
    }

    public void setCars(List<String> cars) {
        this.cars = cars;
    }

    public void setLatLngClick(LatLng latLngClick) {
        this.latLngClick = latLngClick;
    }

    public void setParkingCode(String parkingCode) {
        this.parkingCode = parkingCode;
    }

    public void setParkingData(ParkingData parkingData) {
        this.parkingData = parkingData;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    public void setParkingTicket(List<ParkingTicket> parkingTicket) {
        this.parkingTicket = parkingTicket;
    }

    public void setPolygonSelected(Polygon polygonSelected) {
        this.polygonSelected = polygonSelected;
    }

    /**
     * Static nested, so Gson can create it through the no-argument constructor without an
     * enclosing InfoParking instance.
     */
    public static class ActiveReservations {
        /**
         * An int, so a missing JSON value leaves it at 0.
         */
        @SerializedName("reservationId")
        private int reservationId;

        @SerializedName("plateNumber")
        private String plateNumber;

        public ActiveReservations() {
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public int getReservationId() {
            return reservationId;
        }

        public void setReservationId(int reservationId) {
            this.reservationId = reservationId;
        }

    }
}
