/*
 * Gson-mapped recharge request: the session, phone text, product and card choices travel under the
 * keys in their annotations. Three constructors each fill a different subset and leave the rest
 * null or 0. Two nested Parcelable types describe prompt fields: AdditionalDataRequest holds one
 * field's display, limit and scan settings, and AdditionalData adds a list of such entries. Both
 * write their values to an Android Parcel and read them back in the same fixed order, so
 * writeToParcel and the Parcel constructor of each class must change together.
 */
package com.fenritec.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Session;

import java.util.ArrayList;
import java.util.List;

public class BaseRechargeRequest extends BaseRequest {

    @SerializedName("id")
    private Session session;

    /**
     * Sets every field except productId, which stays 0.
     */
    public BaseRechargeRequest(String phone, Session session, Integer cardId, Integer processorId, Boolean saveCard) {
        this.phone = phone;
        this.session = session;
        this.cardId = cardId;
        this.processorId = processorId;
        this.saveCard = saveCard;
    }


    /**
     * Sent under the key "text", not "phone".
     */
    @SerializedName("text")
    private String phone;
    /**
     * Primitive, so it is 0 whenever the constructor used does not set it, and it is still
     * serialized as 0.
     */
    @SerializedName("productId")
    private int productId;

    /**
     * Boxed types let cardId, processorId and saveCard stay null when a constructor omits them.
     */
    @SerializedName("cardId")
    private Integer cardId;

    @SerializedName("processorId")
    private Integer processorId;

    @SerializedName("saveCard")
    private Boolean saveCard;

    public Integer getCardId() {
        return cardId;
    }

    public String getPhone() {
        return phone;
    }

    public int getProductId() {
        return productId;
    }

    public Session getSession() {
        return session;
    }

    public void setCardId(Integer cardId) {
        this.cardId = cardId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setSession(Session session) {
        this.session = session;
    }

    /**
     * Leaves processorId and saveCard null and productId 0.
     */
    public BaseRechargeRequest(String phone, Session session, Integer cardId) {
        this.phone = phone;
        this.session = session;
        this.cardId = cardId;
    }

    /**
     * Used when only a product is chosen; phone, cardId, processorId and saveCard stay null.
     */
    public BaseRechargeRequest(Session session, int productId) {
        this.session = session;
        this.productId = productId;
    }

    /**
     * Its Parcel layout is the parent's fields followed by listEntry. For that reason
     * writeToParcel calls super first and the Parcel constructor calls super(in) first; swapping
     * either order would misread every value.
     */
    public static class AdditionalData extends AdditionalDataRequest implements Parcelable {

        /**
         * Has no initializer, so it is null after the no-argument constructor; a null list is
         * written as length -1 and read back as null.
         */
        @SerializedName("additionalDataEntrys")
        public ArrayList<AdditionalDataRequest> listEntry;

        public AdditionalData() {
        }

        @Override
        public void writeToParcel(@NonNull android.os.Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeTypedList(this.listEntry);
        }

        protected AdditionalData(android.os.Parcel in) {
            super(in);
            // Entries are rebuilt with the base class CREATOR, so each comes back as an
            // AdditionalDataRequest.
            this.listEntry = in.createTypedArrayList(AdditionalDataRequest.CREATOR);
        }

        /**
         * Android looks up this static field by the exact name CREATOR to rebuild instances from a
         * Parcel; newArray sizes typed arrays for that.
         */
        public static final Creator<AdditionalData> CREATOR = new Creator<AdditionalData>() {
            @Override
            public AdditionalData createFromParcel(android.os.Parcel in) {
                return new AdditionalData(in);
            }

            @Override
            public AdditionalData[] newArray(int size) {
                return new AdditionalData[size];
            }
        };
    }

    /**
     * Field names and defaults largely match PROMPT_REQUEST, with extra scan and entry-count
     * settings. The getters convert the string limits to numbers, and the Parcel methods carry
     * every field across Android components.
     */
    public static class AdditionalDataRequest implements Parcelable {

        @SerializedName("name")
        public String name = "";

        /**
         * The only string that starts null; writeString and readString carry null through a Parcel
         * unchanged.
         */
        @SerializedName("autocompleteValue")
        public String autocompleteValue = null;

        @SerializedName("type")
        public String type = "";

        @SerializedName("header")
        public String header = "";

        @SerializedName("prompt")
        public String prompt = "";

        @SerializedName("regex")
        public String regex = "";

        @SerializedName("default_value")
        public String default_value = "";

        @SerializedName("header_btn_type")
        public int header_btn_type = 0;

        @SerializedName("max_len")
        public String max_len = "";

        @SerializedName("min_len")
        public String min_len = "";

        /**
         * Defaults to "0", not empty, as PROMPT_REQUEST.key_allowed does.
         */
        @SerializedName("key_allowed")
        public String key_allowed = "0";

        @SerializedName("allow_multiple_select")
        public boolean allow_multiple_select = false;

        @SerializedName("select_values")
        public List<String> select_values = new ArrayList<>();

        @SerializedName("return_type")
        public String return_type = "";

        @SerializedName("filter")
        public boolean filter = false;

        @SerializedName("hint")
        public String hint = "";

        @SerializedName("name_button1")
        public String name_button1 = "";

        @SerializedName("name_button2")
        public String name_button2 = "";

        @SerializedName("html_text")
        public String html_text = "";

        @SerializedName("btn_orientation")
        public int btn_orientation = 0;

        @SerializedName("decimals")
        public int decimals = 2;

        /**
         * Kept as text; getMaxVal and getMinVal parse it and divide by 100.
         */
        @SerializedName("max_val")
        public String max_val = "";

        @SerializedName("min_val")
        public String min_val = "";

        @SerializedName("max_date")
        public String max_date = "";

        @SerializedName("min_date")
        public String min_date = "";

        @SerializedName("scan_group_text")
        public String scan_group_text = "";

        @SerializedName("continue_btn_text")
        public String continue_btn_text = "";

        @SerializedName("cancel_btn_text")
        public String cancel_btn_text = "";

        @SerializedName("btn_manual_text")
        public String btn_manual_text = "";

        @SerializedName("confirmed_awb")
        public List<String> confirmed_awb = new ArrayList<>();

        /**
         * The fields from here on have no initializer, so they start at 0 or false.
         */
        @SerializedName("p_type")
        public int p_type;

        @SerializedName("allow_multiple_scan")
        public boolean allow_multiple_scan;

        @SerializedName("allow_manual_entry")
        public boolean allow_manual_entry;

        @SerializedName("qr_code_reader_activation")
        public boolean qr_code_reader_activation;

        @SerializedName("min_entry")
        public int min_entry;

        @SerializedName("max_entry")
        public int max_entry;

        /**
         * Removes empty strings from confirmed_awb in place and returns that same list, not a
         * copy: ["A1", "", "B2"] becomes ["A1", "B2"]. The kept values are gathered in a separate
         * list first, because removing from the list while the for-each loop walks it would throw
         * ConcurrentModificationException.
         */
        public List<String> getConfirmedAWB() {
            List<String> list = new ArrayList<>();
            for (String aw : this.confirmed_awb) {
                if(!aw.isEmpty()) list.add(aw);
            }
            this.confirmed_awb.clear();
            this.confirmed_awb.addAll(list);
            return this.confirmed_awb;
        }

        /**
         * Same parsing as PROMPT_REQUEST.getMaxLen: null, empty or non-integer text gives 0.
         */
        public int getMaxLen()
        {
            int result = 0;
            try
            {
                if (this.max_len != null && !this.max_len.isEmpty()) result = Integer.parseInt(this.max_len);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return result;
        }

        public int getMinLen()
        {
            int result = 0;
            try
            {
                if (this.min_len != null && !this.min_len.isEmpty()) result = Integer.parseInt(this.min_len);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return result;
        }

        /**
         * Parses min_val and divides by 100: "1500" gives 15.0 and "5" gives 0.05. Null, empty or
         * unparseable text gives 0.
         */
        public double getMinVal()
        {
            double result = 0;
            try
            {
                if (this.min_val != null && !this.min_val.isEmpty()) result = Double.parseDouble(this.min_val) / 100;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return result;
        }

        /**
         * Same scaling as getMinVal, applied to max_val.
         */
        public double getMaxVal()
        {
            double result = 0;
            try
            {
                if (this.max_val != null && !this.max_val.isEmpty()) result = Double.parseDouble(this.max_val) / 100;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return result;
        }

        /**
         * Parses max_date as a long; null, empty, non-numeric or out-of-range text gives 0.
         */
        public long getMaxDate()
        {
            long result = 0;
            try
            {
                if (this.max_date != null && !this.max_date.isEmpty()) result = Long.parseLong(this.max_date);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return result;
        }

        public long getMinDate()
        {
            long result = 0;
            try
            {
                if (this.min_date != null && !this.min_date.isEmpty()) result = Long.parseLong(this.min_date);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return result;
        }

        public AdditionalDataRequest() {
        }

        /**
         * 0 means the object holds no file descriptors or other special contents.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes each field in a fixed order that the Parcel constructor reads back one for one. A
         * new field must go in at the same position in both methods, or every later value is read
         * from the wrong slot.
         */
        @Override
        public void writeToParcel(@NonNull android.os.Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.autocompleteValue);
            dest.writeString(this.type);
            dest.writeString(this.header);
            dest.writeString(this.prompt);
            dest.writeString(this.regex);
            dest.writeString(this.default_value);
            dest.writeInt(this.header_btn_type);
            dest.writeString(this.max_len);
            dest.writeString(this.min_len);
            dest.writeString(this.key_allowed);
            // Booleans travel as one byte, 1 for true and 0 for false.
            dest.writeByte(this.allow_multiple_select ? (byte) 1 : (byte) 0);
            // Writes the list's strings, which the reader gathers into a new ArrayList.
            dest.writeStringList(this.select_values);
            dest.writeString(this.return_type);
            dest.writeByte(this.filter ? (byte) 1 : (byte) 0);
            dest.writeString(this.hint);
            dest.writeString(this.name_button1);
            dest.writeString(this.name_button2);
            dest.writeString(this.html_text);
            dest.writeInt(this.btn_orientation);
            dest.writeInt(this.decimals);
            dest.writeString(this.max_val);
            dest.writeString(this.min_val);
            dest.writeString(this.max_date);
            dest.writeString(this.min_date);
            dest.writeInt(this.p_type);
            dest.writeByte(this.allow_multiple_scan ? (byte) 1 : (byte) 0);
            dest.writeByte(this.allow_manual_entry ? (byte) 1 : (byte) 0);
            dest.writeByte(this.qr_code_reader_activation ? (byte) 1 : (byte) 0);
            dest.writeString(this.scan_group_text);
            dest.writeString(this.continue_btn_text);
            dest.writeString(this.cancel_btn_text);
            dest.writeString(this.btn_manual_text);
            dest.writeInt(this.min_entry);
            dest.writeInt(this.max_entry);
            dest.writeStringList(this.confirmed_awb);
        }

        /**
         * Reads in exactly the order writeToParcel wrote and overwrites every field initializer,
         * so a null or empty value that was written comes back as that value, not as the default.
         */
        protected AdditionalDataRequest(android.os.Parcel in) {
            this.name = in.readString();
            this.autocompleteValue = in.readString();
            this.type = in.readString();
            this.header = in.readString();
            this.prompt = in.readString();
            this.regex = in.readString();
            this.default_value = in.readString();
            this.header_btn_type = in.readInt();
            this.max_len = in.readString();
            this.min_len = in.readString();
            this.key_allowed = in.readString();
            // Any nonzero byte reads as true.
            this.allow_multiple_select = in.readByte() != 0;
            this.select_values = in.createStringArrayList();
            this.return_type = in.readString();
            this.filter = in.readByte() != 0;
            this.hint = in.readString();
            this.name_button1 = in.readString();
            this.name_button2 = in.readString();
            this.html_text = in.readString();
            this.btn_orientation = in.readInt();
            this.decimals = in.readInt();
            this.max_val = in.readString();
            this.min_val = in.readString();
            this.max_date = in.readString();
            this.min_date = in.readString();
            this.p_type = in.readInt();
            this.allow_multiple_scan = in.readByte() != 0;
            this.allow_manual_entry = in.readByte() != 0;
            this.qr_code_reader_activation = in.readByte() != 0;
            this.scan_group_text = in.readString();
            this.continue_btn_text = in.readString();
            this.cancel_btn_text = in.readString();
            this.btn_manual_text = in.readString();
            this.min_entry = in.readInt();
            this.max_entry = in.readInt();
            this.confirmed_awb = in.createStringArrayList();
        }

        /**
         * Creator used by Android and by AdditionalData to rebuild instances of this class from a
         * Parcel.
         */
        public static final Creator<AdditionalDataRequest> CREATOR = new Creator<AdditionalDataRequest>() {
            @Override
            public AdditionalDataRequest createFromParcel(android.os.Parcel source) {
                return new AdditionalDataRequest(source);
            }

            @Override
            public AdditionalDataRequest[] newArray(int size) {
                return new AdditionalDataRequest[size];
            }
        };
    }
}
