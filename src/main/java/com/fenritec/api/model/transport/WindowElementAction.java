/*
 * Holds what one button or tapped element does: an action type, a button id, contact fields such
 * as phone and mail, links, a name, a social category and an optional scan action type. It is sent
 * between Android components as a Parcelable. The parcel stores values by position only, so
 * writeToParcel and the Parcel constructor must keep the same field order. CREATOR rebuilds
 * instances through that constructor.
 */
package com.fenritec.api.model.transport;

import android.os.Parcel;
import android.os.Parcelable;

public class WindowElementAction implements Parcelable {
    private String phone;
    private int buttonId;
    private int actionType;
    private String androidLink;
    /**
     * Boxed so that an absent value can stay null; the parcel code writes a presence byte ahead of
     * it.
     */
    private Integer scanActionType;
    private String mail;
    private String url;
    private String name;
    private int socialCategory;

    public WindowElementAction() {
    }

    public int getActionType() {
        return actionType;
    }

    public String getAndroidLink() {
        return androidLink;
    }

    public int getButtonId() {
        return buttonId;
    }

    public String getMail() {
        return mail;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public Integer getScanActionType() {
        return scanActionType;
    }

    public int getSocialCategory() {
        return socialCategory;
    }

    public String getUrl() {
        return url;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setAndroidLink(String androidLink) {
        this.androidLink = androidLink;
    }

    public void setButtonId(int buttonId) {
        this.buttonId = buttonId;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setScanActionType(Integer scanActionType) {
        this.scanActionType = scanActionType;
    }

    public void setSocialCategory(int socialCategory) {
        this.socialCategory = socialCategory;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order defines the parcel layout: phone, buttonId, mail, url, name, actionType,
     * androidLink, the scan-type block, then socialCategory. A new field must be written here and
     * read in the Parcel constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.phone);
        dest.writeInt(this.buttonId);
        dest.writeString(this.mail);
        dest.writeString(this.url);
        dest.writeString(this.name);
        dest.writeInt(this.actionType);
        dest.writeString(this.androidLink);
        // A marker byte of 0 means null and no int follows; 1 is followed by the int. This lets a
        // null survive the round trip without being unboxed.
        if (this.scanActionType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.scanActionType);
        }
        dest.writeInt(this.socialCategory);
    }

    protected WindowElementAction(Parcel in) {
        this.phone = in.readString();
        this.buttonId = in.readInt();
        this.mail = in.readString();
        this.url = in.readString();
        this.name = in.readString();
        this.actionType = in.readInt();
        this.androidLink = in.readString();
        // Reads the marker written above, and only a nonzero marker consumes the following int,
        // which keeps socialCategory aligned.
        if (in.readByte() == 0) {
            this.scanActionType = null;
        } else {
            this.scanActionType = in.readInt();
        }
        this.socialCategory = in.readInt();
    }

    public static final Parcelable.Creator<WindowElementAction> CREATOR = new Parcelable.Creator<WindowElementAction>() {
        @Override
        public WindowElementAction createFromParcel(Parcel source) {
            return new WindowElementAction(source);
        }

        @Override
        public WindowElementAction[] newArray(int size) {
            return new WindowElementAction[size];
        }
    };
}
