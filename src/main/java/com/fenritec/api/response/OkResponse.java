/*
 * Maps a server reply that describes what the app should show next: promo, header and title texts,
 * a list of ticket options, two labelled timers, flags for card registration and buttons, card
 * transaction parameters and an action text. Success and error text come from the nested Message
 * under the mes key, not from fields of this class. Every String getter turns null into an empty
 * string. The lists are returned as stored and can be null.
 */
package com.fenritec.api.response;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Message;
import com.fenritec.api.model.Ticket;
import com.fenritec.api.model.TransactionParam;

import java.util.List;

public class OkResponse extends BaseResponse {

    @SerializedName("promo")
    private String promoStr;

    @SerializedName("head")
    private String headerStr;

    @SerializedName("optionsValue")
    private List<Ticket> list;

    @SerializedName("options")
    private boolean options;

    @SerializedName("title")
    private String titleStr;

    @SerializedName("timer1")
    private long firstTimerSec;

    @SerializedName("text")
    private String firstTimerLabel;

    @SerializedName("text2")
    private String secondTimerLabel;

    @SerializedName("timer2")
    private long secondTimerSec;

    @SerializedName("registerCard")
    private boolean registerCard;

    @SerializedName("buttons")
    private boolean shouldShowButtons;

    @SerializedName("postCard")
    private List<TransactionParam> transactionParamList;

    @SerializedName("action")
    private String actionMessage;

    @SerializedName("mes")
    private Message message;


    public String getActionMessage() {
        return actionMessage == null ? "" : actionMessage;
    }

    /**
     * Delegates to the nested message, so it needs the mes key in the JSON; if that key was
     * absent, message is null and this call throws NullPointerException.
     */
    @Override
    public String getErrorMessage() {
        return message.getErrorMessage();
    }

    public String getFirstTimerLabel() {
        return firstTimerLabel == null ? "" : firstTimerLabel;
    }

    public long getFirstTimerSec() {
        return firstTimerSec;
    }

    public String getHeaderStr() {
        return headerStr == null ? "" : headerStr;
    }

    public List<Ticket> getOptionsList() {
        return list;
    }

    public String getPromoStr() {
        return promoStr == null ? "" : promoStr;
    }

    public String getSecondTimerLabel() {
        return secondTimerLabel == null ? "" : secondTimerLabel;
    }

    public long getSecondTimerSec() {
        return secondTimerSec;
    }

    public String getTitleStr() {
        return titleStr == null ? "" : titleStr;
    }

    public List<TransactionParam> getTransactionParamList() {
        return transactionParamList;
    }

    public boolean hasMultipleOptions() {
        return options;
    }

    /**
     * Depends on the mes object in the same way as getErrorMessage.
     */
    @Override
    public boolean isSuccessful() {
        return message.isSuccessful();
    }

    public boolean shouldRegisterCard() {
        return registerCard;
    }

    public boolean shouldShowButtons() {
        return shouldShowButtons;
    }
}
