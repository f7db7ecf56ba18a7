package com.fenritec.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One top-up provider with its recharge products, read from "providers". The same shape, with the
 * phone number filled in and the chosen product only, is stored as JSON in a favourite's key and
 * read back from there.
 */
public class ProviderRechargeResponse {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("logo")
    private String logo;
    @SerializedName("phone")
    private String phone;
    @SerializedName("products")
    private List<ProductRechargeResponse> products;

    public ProviderRechargeResponse() {

    }

    public int getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public List<ProductRechargeResponse> getProducts() {
        return products;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProducts(List<ProductRechargeResponse> products) {
        this.products = products;
    }
}
