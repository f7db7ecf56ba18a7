/*
 * History reply: a list of category groups from "History", a chart start value from
 * "ChartStartDate", and the "mes" message that decides success and error text.
 */
package com.fenritec.api.response;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Message;

import java.util.List;

/**
 * History Response model object
 */
public class HistoryResponse extends BaseResponse {

    /**
     * This is a primitive long, so it stays 0 when the key is absent.
     */
    @SerializedName("ChartStartDate")
    private long chartStartDate;

    @SerializedName("History")
    private List<HistoryModel> historyItemList;

    @SerializedName("mes")
    private Message mes;

    public long getChartStartDate () {
        return chartStartDate;
    }

    @Override
    public String getErrorMessage() {
        return mes.getErrorMessage();
    }

    public List<HistoryModel> getHistoryItemList() {
        return historyItemList;
    }

    @Override
    public boolean isSuccessful() {
        return mes.isSuccessful();
    }

    public void setChartStartDate (long chartStartDate) {
        this.chartStartDate = chartStartDate;
    }

    public void setHistoryItemList (List<HistoryModel> historyItemList) {
        this.historyItemList = historyItemList;
    }

    /**
     * Replacing mes changes what isSuccessful and getErrorMessage return, and a null here makes
     * both throw NullPointerException.
     */
    public void setMes (Message mes) {
        this.mes = mes;
    }
}
