/*
 * Extends Message with a single double from the key ron. A missing key leaves the value at 0.0,
 * not null.
 */
package com.fenritec.api.response;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Message;

public class TravelCurrencyResponse extends Message
{
    @SerializedName("ron")
    private double valueInRon;

    public TravelCurrencyResponse(boolean isSuccessful, String message)
    {
        super(isSuccessful, message);
    }

    public double getValueInRon() {

        return valueInRon;
    }

    public void setValueInRon(double valueInRon) {

        this.valueInRon = valueInRon;
    }
}
