/*
 * Wallet response that holds a list of categories read from the data key and a nested status
 * object read from the mes key. It answers the inherited status checks by delegating to that
 * nested object, and it also carries a renew-button flag.
 */
package com.fenritec.api.response;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Message;

import java.util.List;

public class WalletResponse extends BaseResponse {

    @SerializedName("data")
    private List<WalletCategory> walletItemListCategory;

    @SerializedName("mes")
    private Message mes;

    /**
     * Has no setter, so only deserialization fills it; an instance built with the constructor
     * reports false.
     */
    @SerializedName("showRenewButton")
    private boolean showRenewButton;

    public WalletResponse(List<WalletCategory> walletItemListCategory, Message message){
        this.walletItemListCategory = walletItemListCategory;
        mes = message;
    }

    public boolean getShowRenewButton(){
        return this.showRenewButton;
    }

    /**
     * With no nested object, the error text is empty and the call counts as failed, so a body
     * without mes reads as a failure.
     */
    @Override
    public String getErrorMessage() {
        if(mes != null){
            return mes.getErrorMessage();
        }
        return "";
    }

    public List<WalletCategory> getWalletItemListCategory() {
        return walletItemListCategory;
    }

    @Override
    public boolean isSuccessful() {
        if(mes != null){
            return  mes.isSuccessful();
        }
        return false;
    }

    public void setWalletItemListCategory(List<WalletCategory> walletListItemList) {
        this.walletItemListCategory = walletListItemList;
    }

}
