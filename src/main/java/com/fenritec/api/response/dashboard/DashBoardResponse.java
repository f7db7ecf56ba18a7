/*
 * Response that pairs the inherited success flag and message with a list of dashboard items from
 * the data key, and that can be parceled. The superclass writes its own fields first and the list
 * follows, so the Parcel constructor must call super(in) before reading the list.
 */
package com.fenritec.api.response.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Message;

import java.util.List;

public class DashBoardResponse extends Message implements Parcelable {

    @SerializedName("data")
    private List<DashBoardDataResponse> data;

    public DashBoardResponse(boolean isSuccessful, String message) {
        super(isSuccessful, message);
    }

    public List<DashBoardDataResponse> getData() {
        return data;
    }


    public void setData(List<DashBoardDataResponse> data) {
        this.data = data;
    }


    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(data);
    }

    protected DashBoardResponse(Parcel in) {
        super(in);
        // readArrayList pairs with writeList and needs the item class loader to find the
        // DashBoardDataResponse CREATOR for each element.
        data = in.readArrayList(DashBoardDataResponse.class.getClassLoader());
    }

    /**
     * Required by Parcelable. Rebuilds instances through the protected Parcel constructor, which
     * reads the parent fields and then the items.
     */
    public static final Creator<DashBoardResponse> CREATOR = new Creator<DashBoardResponse>() {
        @Override
        public DashBoardResponse createFromParcel(Parcel in) {
            return new DashBoardResponse(in);
        }

        @Override
        public DashBoardResponse[] newArray(int size) {
            return new DashBoardResponse[size];
        }
    };
}
