package com.fenritec.api.request;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Session;

/**
 * Changes the phone number or the PIN of the account. The current PIN is proven by the auth hash
 * (GlobalData.getAuthMethod over the PIN and the session's timestamp), sent under "PIN" as in the
 * other PIN-confirmed requests. newPassword, the new PIN, is null when only the phone number
 * changes.
 */
public class UpdatePasswordRequest extends BaseRequest {

    @SerializedName("phone")
    private String phone;

    @SerializedName("id")
    private Session session;

    @SerializedName("PIN")
    private String authHash;

    @SerializedName("newPassword")
    private String newPassword;

    public UpdatePasswordRequest(String phone, Session session, String authHash, String newPassword) {
        this.phone = phone;
        this.session = session;
        this.authHash = authHash;
        this.newPassword = newPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getPhone() {
        return phone;
    }
}
