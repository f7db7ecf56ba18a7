/*
 * Extends Session with an operating-system code sent under "operatingSystem".
 */
package com.fenritec.api.request;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Message;
import com.fenritec.api.model.Session;

public class CardsRequest extends Session {

    public int getOsEnum() {
        return osEnum;
    }

    public void setOsEnum(int osEnum) {
        this.osEnum = osEnum;
    }

    /**
     * Passes the first five arguments to the Session constructor in order, then stores osEnum.
     */
    public CardsRequest(String id, Message message, String authToken, String email, String sessionGUID, int osEnum) {
        super(id, message, authToken, email, sessionGUID);
        this.osEnum = osEnum;
    }

    @SerializedName("operatingSystem")
    public int osEnum;


}
