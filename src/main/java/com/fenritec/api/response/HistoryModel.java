/*
 * Groups history items under one category: the JSON key "Category" fills category and the "Data"
 * array fills dataHistory. HistoryResponse holds a list of these groups.
 */
package com.fenritec.api.response;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.HistoryItem;

import java.util.List;

public class HistoryModel {

    @SerializedName("Category")
    private String category;

    @SerializedName("Data")
    private List<HistoryItem> dataHistory;

    public String getCategory () {
        return category;
    }

    public List<HistoryItem> getDataHistory () {
        return dataHistory;
    }

    public void setCategory (String category) {
        this.category = category;
    }

    public void setDataHistory (List<HistoryItem> dataHistory) {
        this.dataHistory = dataHistory;
    }
}
