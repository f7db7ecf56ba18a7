/*
 * Describes one car's registration details as twelve Strings, exactly as the JSON gives them.
 * Values such as year, weight or seat count are kept as text, and nothing is parsed or checked
 * here. Gson fills the fields through the annotated keys, and the Parcelable code writes and reads
 * the twelve strings in one fixed order.
 */
package com.fenritec.api.response.myAccount;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CarDetails implements Parcelable {

    @SerializedName("type")
    private String type;
    @SerializedName("brand")
    private String brand;
    @SerializedName("model")
    private String model;
    @SerializedName("chassis_series")
    private String chassis_series;
    @SerializedName("production_year")
    private String production_year;
    /**
     * The JSON key is spelled "gass_type" while the field is gas_type. Only this annotation links
     * them, so changing its text stops Gson from filling the field.
     */
    @SerializedName("gass_type")
    private String gas_type;
    @SerializedName("max_weight")
    private String max_weight;
    @SerializedName("displacement")
    private String displacement;
    @SerializedName("power")
    private String power;
    @SerializedName("seats_number")
    private String seats_number;
    @SerializedName("civ_series")
    private String civ_series;
    @SerializedName("coupon_url")
    private String coupon_url;

    /**
     * Reads the strings in exactly the order writeToParcel writes them. A Parcel stores no field
     * names, so adding or moving a field means changing both methods the same way, or values land
     * in the wrong fields without any error.
     */
    protected CarDetails(Parcel in) {
        type = in.readString();
        brand = in.readString();
        model = in.readString();
        chassis_series = in.readString();
        production_year = in.readString();
        gas_type = in.readString();
        max_weight = in.readString();
        displacement = in.readString();
        power = in.readString();
        seats_number = in.readString();
        civ_series = in.readString();
        coupon_url = in.readString();
    }

    /**
     * Android looks up this static CREATOR by name to rebuild a CarDetails from a Parcel;
     * createFromParcel hands the Parcel to the protected constructor.
     */
    public static final Creator<CarDetails> CREATOR = new Creator<CarDetails>() {
        @Override
        public CarDetails createFromParcel(Parcel in) {
            return new CarDetails(in);
        }

        @Override
        public CarDetails[] newArray(int size) {
            return new CarDetails[size];
        }
    };

    public String getBrand() {
        return brand;
    }

    public String getChassis_series() {
        return chassis_series;
    }

    public String getCiv_series() {
        return civ_series;
    }

    public String getCoupon_url() {
        return coupon_url;
    }

    public String getDisplacement() {
        return displacement;
    }

    public String getGas_type() {
        return gas_type;
    }

    public String getMax_weight() {
        return max_weight;
    }

    public String getModel() {
        return model;
    }

    public String getPower() {
        return power;
    }

    public String getProduction_year() {
        return production_year;
    }

    public String getSeats_number() {
        return seats_number;
    }

    public String getType() {
        return type;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setChassis_series(String chassis_series) {
        this.chassis_series = chassis_series;
    }

    public void setCiv_series(String civ_series) {
        this.civ_series = civ_series;
    }

    public void setCoupon_url(String coupon_url) {
        this.coupon_url = coupon_url;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public void setGas_type(String gas_type) {
        this.gas_type = gas_type;
    }

    public void setMax_weight(String max_weight) {
        this.max_weight = max_weight;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public void setProduction_year(String production_year) {
        this.production_year = production_year;
    }

    public void setSeats_number(String seats_number) {
        this.seats_number = seats_number;
    }

    public void setType(String type) {
        this.type = type;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it as null, so unset fields stay null
        // after a round trip.
        dest.writeString(type);
        dest.writeString(brand);
        dest.writeString(model);
        dest.writeString(chassis_series);
        dest.writeString(production_year);
        dest.writeString(gas_type);
        dest.writeString(max_weight);
        dest.writeString(displacement);
        dest.writeString(power);
        dest.writeString(seats_number);
        dest.writeString(civ_series);
        dest.writeString(coupon_url);
    }

    /**
     * Used by Gson and by callers that fill the object through setters; every field starts null.
     */
    public CarDetails() {

    }
}
