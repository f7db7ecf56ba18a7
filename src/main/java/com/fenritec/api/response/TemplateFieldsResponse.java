package com.fenritec.api.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One element of a transaction's "template_fields". CreateTransactionResponse keeps the list and
 * passes it through a Parcel; nothing in the app reads an element's content, so no keys are
 * mapped and nothing is written to the Parcel per element.
 */
public class TemplateFieldsResponse implements Parcelable {

    public TemplateFieldsResponse() {

    }

    protected TemplateFieldsResponse(Parcel in) {

    }

    public static final Creator<TemplateFieldsResponse> CREATOR = new Creator<TemplateFieldsResponse>() {
        @Override
        public TemplateFieldsResponse createFromParcel(Parcel in) {
            return new TemplateFieldsResponse(in);
        }

        @Override
        public TemplateFieldsResponse[] newArray(int size) {
            return new TemplateFieldsResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
