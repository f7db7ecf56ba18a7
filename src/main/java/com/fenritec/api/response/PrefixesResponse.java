/*
 * Extends Message with the list of PpnCountry entries read from the Countries JSON key; the list
 * stays null until Gson or setCountries fills it.
 */
package com.fenritec.api.response;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Message;
import com.fenritec.api.model.PpnCountry;

import java.util.List;

public class PrefixesResponse extends Message {

    @SerializedName("Countries")
    private List<PpnCountry> countries;

    public PrefixesResponse(boolean isSuccessful, String message) {
        super(isSuccessful, message);
    }

    public List<PpnCountry> getCountries() {
        return countries;
    }

    public void setCountries(List<PpnCountry> countries) {
        this.countries = countries;
    }

}
