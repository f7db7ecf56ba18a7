/*
 * Response returning a dashboard id, read from the dashboardId key, alongside the inherited
 * success flag and message, and able to travel in a Parcel. writeToParcel lets the superclass
 * write its fields before appending the id. The protected constructor, reached through CREATOR,
 * reads them back in that order.
 */
package com.fenritec.api.response.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Message;

public class UpdateSaveDashBoardResponse extends Message implements Parcelable {

    @SerializedName("dashboardId")
    private int dashId;

    public UpdateSaveDashBoardResponse(boolean isSuccessful, String message) {
        super(isSuccessful, message);
    }

    public int getDashId() {
        return dashId;
    }

    public void setDashId(int dashId) {
        this.dashId = dashId;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.dashId);
    }

    protected UpdateSaveDashBoardResponse(Parcel in) {
        super(in);
        // Read after super(in) because the id was written last; reading it first would consume a
        // parent value instead.
        this.dashId = in.readInt();
    }

    public static final Creator<UpdateSaveDashBoardResponse> CREATOR = new Creator<UpdateSaveDashBoardResponse>() {
        @Override
        public UpdateSaveDashBoardResponse createFromParcel(Parcel in) {
            return new UpdateSaveDashBoardResponse(in);
        }

        @Override
        public UpdateSaveDashBoardResponse[] newArray(int size) {
            return new UpdateSaveDashBoardResponse[size];
        }
    };
}
