/*
 * Represents one active parking reservation, read from JSON through Gson and passed between
 * Android components as a Parcelable. The start and end times are longs that the info getters
 * format on every call. Each getter overwrites its cached string, so those strings always reflect
 * the current dates. A single-thread scheduled executor is created lazily for periodic work on the
 * item and is stopped with shutdownSes. Only the eleven serialized fields cross a Parcel; the
 * transient ones come back empty.
 */
package com.fenritec.api.model.modelMaps.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class ActiveParking implements Parcelable {
    /**
     * These fields are the ones written to and read from the Parcel, in the same order as declared
     * here.
     */
    @SerializedName("reservationId") private int reservationId;
    @SerializedName("car") private String car;
    @SerializedName("parkingCode") private String parkingCode;
    @SerializedName("scanCode") private String scanCode;
    @SerializedName("parkingId") private int parkingId;
    @SerializedName("supplierId") private int supplierId;
    @SerializedName("startDate") private long startDate;
    @SerializedName("endDate") private long endDate;
    @SerializedName("currentDate") private long currentDate;
    @SerializedName("lat") private double lat;
    @SerializedName("lng") private double lng;

    /**
     * These strings are recomputed by their getters from startDate or endDate on each call, so a
     * value stored through the setters lasts only until the next get.
     */
    private transient String endInfo,
                            endInfoDefault,
                            startInfo,
                            startInfoDefault;
    /**
     * Transient and not parceled, so it resets to 0 after JSON parsing or unparceling.
     */
    private transient int progress;
    /**
     * Created only on demand by getSes. It is neither serialized nor parceled, so a copy from a
     * Parcel starts with none.
     */
    private transient ScheduledExecutorService ses;

    public ActiveParking() {
    }

    public String getCar() {
        return car;
    }

    public long getCurrentDate() {
        return currentDate;
    }

    public long getEndDate() {
        return endDate;
    }

    /**
     * DateFormat.format receives the long boxed as a Number and treats it as milliseconds since
     * the epoch, in the default locale and time zone. For example, endDate 0 with a UTC zone gives
     * 01/01/1970 00:00. A fresh formatter per call means no formatter instance is shared between
     * threads.
     */
    public String getEndInfo() {
        setEndInfo(new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
                .format(getEndDate())
        );

        return endInfo;
    }

    /**
     * Time only, on a 24-hour clock, so a 13:05 end gives 13:05 with no date.
     */
    public String getEndInfoDefault() {
        setEndInfoDefault(new SimpleDateFormat("HH:mm", Locale.getDefault())
                .format(getEndDate())
        );

        return endInfoDefault;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getParkingCode() {
        return parkingCode;
    }

    public int getParkingId() {
        return parkingId;
    }

    public int getProgress() {
        return progress;
    }

    public int getReservationId() {
        return reservationId;
    }

    public String getScanCode() {
        return scanCode;
    }

    /**
     * Builds a new single-thread executor when none exists or the previous one was shut down. A
     * caller after shutdownSes therefore gets a fresh executor, not the stopped one.
     */
    public ScheduledExecutorService getSes() {
        if (ses == null || ses.isShutdown()){
            ses = Executors.newSingleThreadScheduledExecutor();
        }

        return ses;
    }

    public long getStartDate() {
        return startDate;
    }

    /**
     * Same formatting as getEndInfo, applied to startDate.
     */
    public String getStartInfo() {
        setStartInfo(new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
                .format(getStartDate())
        );

        return startInfo;
    }

    /**
     * Time-only counterpart of getStartInfo.
     */
    public String getStartInfoDefault() {
        setStartInfoDefault(new SimpleDateFormat("HH:mm", Locale.getDefault())
                .format(getStartDate())
        );

        return startInfoDefault;
    }

    public int getSupplierId() {
        return supplierId;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public void setCurrentDate(long currentDate) {
        this.currentDate = currentDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setEndInfo(String endInfo) {
        this.endInfo = endInfo;
    }

    public void setEndInfoDefault(String endInfoDefault) {
        this.endInfoDefault = endInfoDefault;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setParkingCode(String parkingCode) {
        this.parkingCode = parkingCode;
    }

    public void setParkingId(int parkingId) {
        this.parkingId = parkingId;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setReservationId(int reservationId) {
        this.reservationId = reservationId;
    }

    public void setScanCode(String scanCode) {
        this.scanCode = scanCode;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setStartInfo(String startInfo) {
        this.startInfo = startInfo;
    }

    public void setStartInfoDefault(String startInfoDefault) {
        this.startInfoDefault = startInfoDefault;
    }

    public void setSupplierId(int supplierId) {
        this.supplierId = supplierId;
    }

    /**
     * Calling it more than once, or before getSes, does nothing; the field keeps the stopped
     * executor until getSes replaces it.
     */
    public void shutdownSes(){
        if (ses != null && !ses.isShutdown()) {
            ses.shutdown();
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(reservationId);
        parcel.writeString(car);
        parcel.writeString(parkingCode);
        parcel.writeString(scanCode);
        parcel.writeInt(parkingId);
        parcel.writeInt(supplierId);
        parcel.writeLong(startDate);
        parcel.writeLong(endDate);
        parcel.writeLong(currentDate);
        parcel.writeDouble(lat);
        parcel.writeDouble(lng);
    }

    /**
     * Reads the values in the order writeToParcel wrote them. The info strings, progress and ses
     * are left at their defaults.
     */
    protected ActiveParking(Parcel in) {
        reservationId = in.readInt();
        car = in.readString();
        parkingCode = in.readString();
        scanCode = in.readString();
        parkingId = in.readInt();
        supplierId = in.readInt();
        startDate = in.readLong();
        endDate = in.readLong();
        currentDate = in.readLong();
        lat = in.readDouble();
        lng = in.readDouble();
    }

    /**
     * Android looks up this static field to rebuild ActiveParking objects and arrays from a
     * Parcel.
     */
    public static final Creator<ActiveParking> CREATOR = new Creator<ActiveParking>() {
        @Override
        public ActiveParking createFromParcel(Parcel in) {
            return new ActiveParking(in);
        }

        @Override
        public ActiveParking[] newArray(int size) {
            return new ActiveParking[size];
        }
    };
}
