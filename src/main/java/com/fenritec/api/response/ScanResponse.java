package com.fenritec.api.response;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Message;
import com.fenritec.api.model.Ticket;

import java.util.List;

/**
 * Response to a scan
 */

public class ScanResponse extends BaseResponse {

    /**
     * Represent the type of the action for which was scanned for
     */
    @SerializedName("action")
    private String action;


    /**
     * The String getters below return "" instead of null when the key is absent.
     */
    @SerializedName("head")
    private String headerMessage;

    /**
     * Represent the value of the first timer label
     */
    @SerializedName("text")
    private String firstTimerLabel;

    /**
     * Represent the value of the first timer seconds
     */
    @SerializedName("timer1")
    private long firstTimerSec;

    /**
     * Represent the value of the second timer seconds
     */
    @SerializedName("timer2")
    private long secondTimerSec;

    /**
     * Represent the value of the second timer label
     */
    @SerializedName("text2")
    private String secondTimerLabel;

    /**
     * Represent the message used for the error
     */
    @SerializedName("mes")
    private Message mes;

    @SerializedName("title")
    private String title;

    @SerializedName("promo")
    private String promo;

    @SerializedName("optionsValue")
    private List<Ticket> list;

    /**
     * hasMultipleOptions reads only this flag, never the size of the options list.
     */
    @SerializedName("options")
    private boolean options;

    /**
     * A valid scan is a separate flag from isSuccessful, which reflects mes.
     */
    @SerializedName("ok")
    private boolean isValidScan;

    @SerializedName("buttons")
    private boolean shouldShowButtons;

    @SerializedName("registerCard")
    private boolean shouldRegisterCard;

    public boolean areBothTimersZero() {
        // A missing timer key leaves its long at 0, so a response without either timer also counts
        // as both being zero.
        return firstTimerSec == 0 && secondTimerSec == 0;
    }

    public String getAction() {
        return action == null ? "" : action;
    }

    @Override
    public String getErrorMessage() {
        // Precondition: mes must be non-null. This getter and isSuccessful both dereference it
        // without a check.
        return mes.getErrorMessage();
    }

    public String getFirstTimerLabel() {
        return firstTimerLabel == null ? "" : firstTimerLabel;
    }

    public long getFirstTimerSec() {
        return firstTimerSec;
    }

    public String getHeaderMessage() {
        return headerMessage == null ? "" : headerMessage;
    }


    public String getOfferTitle() {
        return title == null ? "" : title;
    }

    public List<Ticket> getOptionsList() {
        // May return null. This getter has no empty fallback, unlike the String getters.
        return list;
    }

    public String getPromotion() {
        return promo == null ? "" : promo;
    }

    public String getSecondTimerLabel() {
        return secondTimerLabel == null ? "" : secondTimerLabel;
    }

    public long getSecondTimerSec() {
        return secondTimerSec;
    }

    public boolean hasMultipleOptions() {
        return options;
    }

    @Override
    public boolean isSuccessful() {
        return mes.isSuccessful();
    }

    public boolean isValidScan() {
        return isValidScan;
    }

    public boolean shouldRegisterCard() {
        return shouldRegisterCard;
    }

    public boolean shouldShowButtons() {
        return shouldShowButtons;
    }
}
