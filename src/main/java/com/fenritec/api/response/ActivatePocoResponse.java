/*
 * Message subclass that adds the boolean sent under the key ActivatePoco to the success flag and
 * error text of the base Message.
 */
package com.fenritec.api.response;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Message;

public class ActivatePocoResponse extends Message {

    /**
     * False unless the JSON sets it, because a primitive boolean defaults to false.
     */
    @SerializedName("ActivatePoco")
    private boolean pocoActive;

    public ActivatePocoResponse(boolean successful, String errorMessage) {
        super(successful, errorMessage);
    }

    public boolean isPocoActive() {
        return pocoActive;
    }

    public void setPocoActive(boolean pocoActive) {
        this.pocoActive = pocoActive;
    }
}
