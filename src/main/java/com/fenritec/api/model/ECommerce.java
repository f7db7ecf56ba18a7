package com.fenritec.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * E-commerce details of a scanned product ("ecom"), read field by field by ScanResponseUniv's
 * product getters. Absent keys stay null.
 */
public class ECommerce implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("brand")
    public String brand;

    @SerializedName("category")
    public String category;

    @SerializedName("price")
    public Double price;

    @SerializedName("quantity")
    public Integer quantity;

    @SerializedName("affiliation")
    public String affiliation;
}
