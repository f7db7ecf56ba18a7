/*
 * Extends Message with a titled, typed list of PpnItem entries read from the Items, Title and Type
 * JSON keys.
 */
package com.fenritec.api.response;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Message;
import com.fenritec.api.model.PpnItem;

import java.util.List;

public class PpnItemsList extends Message {

    @SerializedName("Items")
    private List<PpnItem> ppnItemList;
    @SerializedName("Title")
    private String title;

    /**
     * A primitive int, so a missing Type key yields 0.
     */
    @SerializedName("Type")
    private int type;

    /**
     * Passes the success flag and message text to Message; Gson or the setters fill the list,
     * title and type.
     */
    public PpnItemsList(boolean isSuccessful, String message) {
        super(isSuccessful, message);
    }

    public List<PpnItem> getPpnItemList() {
        return ppnItemList;
    }

    public void setPpnItemList(List<PpnItem> ppnItemList) {
        this.ppnItemList = ppnItemList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
