/*
 * Gson-mapped reply that adds to the shared Message status a list of parking lots and a wrapped
 * list of vehicle types, each item an id with a name.
 */
package com.fenritec.api.response

import com.google.gson.annotations.SerializedName
import com.fenritec.api.model.Message

class WlcLocationResponse (success: Boolean, message: String?) : Message(success, message){

    @SerializedName("ParkingLots")
    var parkingLots = emptyArray<ParkingLocation>()

    @SerializedName("VehicleTypes")
    var vehicleTypes: VehicleTypes? = null

    class Data{
        @SerializedName("Name")
        var name: String? = null
        @SerializedName("Id")
        var id: Int? = null

    }

    /**
     * Wrapper matching a nested JSON object whose "Data" key holds the name-and-id entries.
     */
    class VehicleTypes{
        @SerializedName("Data")
        var data = emptyArray<Data>()
    }

    class ParkingLocation{
        @SerializedName("Name")
        var name: String? = null
        @SerializedName("Id")
        var id: Int? = null

        @SerializedName("DescRo")
        var descRo: String? = null

        @SerializedName("DescEN")
        var descEN: String? = null

    }
}
