/*
 * Read-only user profile parsed from JSON: names, contact data, card details, counters and a
 * fingerprint flag, with success and error text delegated to the nested "mes" message. Only
 * getters exist, so values come solely from parsing.
 */
package com.fenritec.api.response;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Message;

/**
 * GetUserInfo Response model object
 */
public class GetUserInfoResponse extends BaseResponse {

    @SerializedName("wallet")
    private String activeWalletItems;

    @SerializedName("cardExp")
    private String cardExpirationDate;

    @SerializedName("last4")
    private String cardLastFourDigits;

    @SerializedName("email")
    private String email;

    /**
     * This is a boxed Integer, so it is null when the "expiry_tickets" key is absent. Unboxing the
     * result of getExpiryTicketItems into an int would then throw.
     */
    @SerializedName("expiry_tickets")
    private Integer expiryTicketsItemList;

    /**
     * This is a primitive boolean, so an absent "fingerprint" key reads as false through
     * isFingerprintOn.
     */
    @SerializedName("fingerprint")
    private boolean fingerprint;

    @SerializedName("firstname")
    private String firstName;

    @SerializedName("lastname")
    private String lastName;

    /**
     * The limit and the unread count arrive as Strings under the capitalised keys "Limit" and
     * "NotRead", so any arithmetic needs the caller to parse them first.
     */
    @SerializedName("Limit")
    private String limit;

    @SerializedName("mes")
    private Message message;

    @SerializedName("NotRead")
    private String notReadMessages;

    @SerializedName("phone")
    private String phone;

    public String getActiveWalletItems() {
        return activeWalletItems;
    }

    public String getCardExpirationDate() {
        return cardExpirationDate;
    }

    public String getCardLastFourDigits() {
        return cardLastFourDigits;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public String getErrorMessage() {
        return message.getErrorMessage();
    }

    public Integer getExpiryTicketItems() {
        return expiryTicketsItemList;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLimit() {
        return limit;
    }

    public String getNotReadMessages() {
        return notReadMessages;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isFingerprintOn() {
        return fingerprint;
    }

    @Override
    public boolean isSuccessful() {
        return message.isSuccessful();
    }
}
