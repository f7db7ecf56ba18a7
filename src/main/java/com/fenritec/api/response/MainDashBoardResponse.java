/*
 * Carries the main dashboard reply that Gson builds from JSON: active wallet items, favorites and
 * active new services, a return code and message, a bill total and three flags. Gson sets the
 * private fields directly through their @SerializedName keys. The getters and setters only read or
 * replace the fields, with no copying or defaulting. A key missing from the JSON therefore leaves
 * a list or string null, a number 0 and a flag false.
 */
package com.fenritec.api.response;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.WalletItem;

import java.util.List;

public class MainDashBoardResponse extends InAppMessage {

    /**
     * Keys mix snake_case and PascalCase, and Gson matches them case-sensitively, so changing a
     * key here breaks the mapping even if the Java field keeps its name.
     */
    @SerializedName("active_items_wallet")
    private List<WalletItem> activeWalletsItemList;
    @SerializedName("favorites_list")
    private List<FavoriteItem> favoriteItemList;
    @SerializedName("ListActiveNewServices")
    private List<ActiveNewServices> listActiveNewServices;

    @SerializedName("return_message")
    private String returnMessage;
    @SerializedName("return_code")
    private int returnCode;

    /**
     * Read as an int, so the JSON value must be a whole number; a value such as 12.5 makes Gson
     * fail the whole parse.
     */
    @SerializedName("total_amount_bills")
    private int amountBill;

    @SerializedName("ShowCardBill")
    private boolean showCardBill;

    @SerializedName("UnreadMessages")
    private boolean unreadMessages;

    @SerializedName("FingerprintActive")
    private boolean fingerprintActive;

    public List<WalletItem> getActiveWalletsItemList() {
        return activeWalletsItemList;
    }

    public void setActiveWalletsItemList(List<WalletItem> activeWalletsItemList) {
        this.activeWalletsItemList = activeWalletsItemList;
    }

    public List<FavoriteItem> getFavoriteItemList() {
        return favoriteItemList;
    }

    public void setFavoriteItemList(List<FavoriteItem> favoriteItemList) {
        this.favoriteItemList = favoriteItemList;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public void setReturnMessage(String returnMessage) {
        this.returnMessage = returnMessage;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public boolean isShowCardBill() {
        return showCardBill;
    }

    public void setShowCardBill(boolean showCardBill) {
        this.showCardBill = showCardBill;
    }

    public List<ActiveNewServices> getListActiveNewServices() {
        return listActiveNewServices;
    }

    public void setListActiveNewServices(List<ActiveNewServices> listActiveNewServices) {
        this.listActiveNewServices = listActiveNewServices;
    }

    public int getAmountBill() {
        return amountBill;
    }

    public void setAmountBill(int amountBill) {
        this.amountBill = amountBill;
    }

    public boolean isUnreadMessages() {
        return unreadMessages;
    }

    public void setUnreadMessages(boolean unreadMessages) {
        this.unreadMessages = unreadMessages;
    }

    public boolean isFingerprintActive() {
        return fingerprintActive;
    }

    public void setFingerprintActive(boolean fingerprintActive) {
        this.fingerprintActive = fingerprintActive;
    }

}
