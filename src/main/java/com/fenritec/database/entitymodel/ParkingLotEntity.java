/*
 * Room entity holding a parking-lot payload as a JSON string with a version label, kept as one row
 * with parking_id 1.
 */
package com.fenritec.database.entitymodel;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity(primaryKeys = "parking_id")
public class ParkingLotEntity {

    @ColumnInfo
    private String version;
    @ColumnInfo
    private String json;
    /**
     * getParkingLot reads only id 1 and insertParkingTransaction forces 1, so a second plain
     * insert with that id fails.
     */
    @NonNull
    @ColumnInfo
    private Integer parking_id;

    public ParkingLotEntity(@NonNull Integer parking_id, String version, String json) {
        this.version = version;
        this.json = json;
        this.parking_id = parking_id;
    }

    public String getJson() {
        return json;
    }

    @NonNull
    public Integer getParking_id() {
        return parking_id;
    }

    public String getVersion() {
        return version;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setParking_id(@NonNull Integer parking_id) {
        this.parking_id = parking_id;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
