/*
 * Holds one entry with ids, display texts, type, logo, index, barcode, amount, commission,
 * selection flags and two lists of related responses, filled through constructors and setters.
 * Three constructors fill different subsets of fields, and the two long ones replace a null amount
 * or commission with 0. As a Parcelable it is written field by field by writeToParcel and rebuilt
 * by the Parcel constructor through CREATOR, so the two must list the fields in the same order and
 * with the same types.
 */
package com.fenritec.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenritec.api.response.AdditionalDataResponse;
import com.fenritec.api.response.ProductsResponse;

import java.util.List;

public class MenuItem implements Parcelable {

    /**
     * No field carries a Gson annotation; values come in through the constructors, the setters or
     * a Parcel.
     */
    private int contract_id;

    private int operator_id;

    private int provider_id;

    private String name;
    private String name2;

    private String friendly_name;

    private String text1;
    private String text2;

    private int display_option;

    private String type;

    private int index;

    private int imageRes;

    private String logo;

    private int productId;

    private int headerType;

    private String details;
    private String barcode;

    /**
     * Boxed so a Parcel can carry null: each is written as a presence byte and then, only when
     * present, the int.
     */
    private Integer amount;
    private Integer commission;

    private int statusPay;

    /**
     * Both flags start false and cross a Parcel as one byte each, 1 for true and 0 for false.
     */
    private boolean isSelected;
    private boolean isDashBoardItemConfigured;


    /**
     * Either list may be null; each constructor sets at most one of the two, and writeTypedList
     * with createTypedArrayList keeps null as null across a Parcel.
     */
    private List<ProductsResponse> products;

    private List<AdditionalDataResponse> additionalDataResponse;


    private int dashId;

    /**
     * Appends to the stored list rather than creating one, so the list must already be set through
     * setAdditionalDataResponse, the longer constructor that takes it, or a Parcel that held a
     * non-null list; on a null list the add throws NullPointerException. The list must also accept
     * add, which a fixed-size list would not.
     */
    public void addAdditionalDataResponse(AdditionalDataResponse additionalDataResponse) {
        getAdditionalDataResponse().add(additionalDataResponse);
    }

    public List<AdditionalDataResponse> getAdditionalDataResponse() {
        return additionalDataResponse;
    }

    /**
     * Unlike getCommission, returns null when amount is unset, as after the no-argument or
     * three-argument constructor or a Parcel that held null.
     */
    public Integer getAmount() {
        return amount;
    }


    public String getBarcode() {
        return barcode;
    }

    /**
     * Maps a null commission to 0, so callers always get a number even though the field itself may
     * be null.
     */
    public Integer getCommission() {
        if (commission != null) {
            return commission;
        } else {
            return 0;
        }

    }

    public int getContract_id() {
        return contract_id;
    }

    public int getDashId() {
        return dashId;
    }

    public String getDetails() {
        return details;
    }

    public int getDisplay_option() {
        return display_option;
    }

    public String getFriendly_name() {
        return friendly_name;
    }

    public int getHeaderType() {
        return headerType;
    }

    public int getImageRes() {
        return imageRes;
    }

    public int getIndex() {
        return index;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getName2() {
        return name2;
    }

    public int getOperator_id() {
        return operator_id;
    }

    public int getProductId() {
        return productId;
    }

    public List<ProductsResponse> getProducts() {
        return products;
    }

    public int getProvider_id() {
        return provider_id;
    }

    public int getStatusPay() {
        return statusPay;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }

    public String getType() {
        return type;
    }

    public boolean isDashBoardItemConfigured() {
        return isDashBoardItemConfigured;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAdditionalDataResponse(List<AdditionalDataResponse> additionalDataResponse) {
        this.additionalDataResponse = additionalDataResponse;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setCommission(Integer commission) {
        this.commission = commission;
    }

    public void setContract_id(int contract_id) {
        this.contract_id = contract_id;
    }

    public void setDashBoardItemConfigured(boolean dashBoardItemConfigured) {
        isDashBoardItemConfigured = dashBoardItemConfigured;
    }

    public void setDashId(int dashId) {
        this.dashId = dashId;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setDisplay_option(int display_option) {
        this.display_option = display_option;
    }

    public void setFriendly_name(String friendly_name) {
        this.friendly_name = friendly_name;
    }

    public void setHeaderType(int headerType) {
        this.headerType = headerType;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public void setOperator_id(int operator_id) {
        this.operator_id = operator_id;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProducts(List<ProductsResponse> products) {
        this.products = products;
    }

    public void setProvider_id(int provider_id) {
        this.provider_id = provider_id;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStatusPay(int statusPay) {
        this.statusPay = statusPay;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Sets only name, text1 and imageRes; amount, commission and both lists stay null.
     */
    public MenuItem(String name, String text1, int imageRes) {
        this.name = name;
        this.text1 = text1;
        this.imageRes = imageRes;
    }

    /**
     * Leaves contract_id, operator_id, imageRes and headerType at 0 and products null. Example:
     * amount null and commission 150 store amount 0 and commission 150.
     */
    public MenuItem(int provider_id, String name, String name2, String friendly_name, String text1, String text2, int display_option, String type, String logo, int index, int productId, String barcode, Integer amount, List<AdditionalDataResponse> additionalDataResponse, String details, int statusPay, int dashId, Integer commission) {
        this.provider_id = provider_id;
        this.name = name;
        this.name2 = name2;
        this.friendly_name = friendly_name;
        this.text1 = text1;
        this.text2 = text2;
        this.display_option = display_option;
        this.type = type;
        this.logo = logo;
        this.index = index;
        this.productId = productId;
        this.barcode = barcode;
        this.additionalDataResponse = additionalDataResponse;
        this.details = details;
        this.statusPay = statusPay;
        this.dashId = dashId;
        // Replacing null with 0 here means getAmount returns 0, not null, for items built this
        // way.
        if (amount != null) {
            this.amount = amount;
        } else {
            this.amount = 0;
        }
        if (commission != null) {
            this.commission = commission;
        } else {
            this.commission = 0;
        }

    }

    /**
     * Leaves productId, statusPay, dashId and headerType at 0 and details and
     * additionalDataResponse null; a null commission or amount becomes 0 as in the other long
     * constructor.
     */
    public MenuItem(int contract_id, int operator_id, int provider_id, String name, String name2, String friendly_name, String text1, String text2, int display_option, String type, int imageRes, String logo, int index, List<ProductsResponse> products, String barcode, Integer amount, Integer commission) {
        this.contract_id = contract_id;
        this.operator_id = operator_id;
        this.provider_id = provider_id;
        this.name = name;
        this.name2 = name2;
        this.friendly_name = friendly_name;
        this.text1 = text1;
        this.text2 = text2;
        this.display_option = display_option;
        this.type = type;
        this.imageRes = imageRes;
        this.logo = logo;
        this.index = index;
        this.products = products;
        this.barcode = barcode;
        if (commission != null) {
            this.commission = commission;
        } else {
            this.commission = 0;
        }
        if (amount != null) {
            this.amount = amount;
        } else {
            this.amount = 0;
        }
    }

    public MenuItem() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; one read out of step shifts
     * every later value onto the wrong field.
     */
    protected MenuItem(Parcel in) {
        contract_id = in.readInt();
        operator_id = in.readInt();
        provider_id = in.readInt();
        name = in.readString();
        name2 = in.readString();
        friendly_name = in.readString();
        text1 = in.readString();
        text2 = in.readString();
        display_option = in.readInt();
        type = in.readString();
        logo = in.readString();
        imageRes = in.readInt();
        index = in.readInt();
        // A presence byte of 0 means no int was written, so the next read is commission's byte;
        // any other value means an int follows. Example: amount 250 arrives as byte 1 then 250.
        if (in.readByte() == 0) {
            amount = null;
        } else {
            amount = in.readInt();
        }
        if (in.readByte() == 0) {
            commission = null;
        } else {
            commission = in.readInt();
        }
        barcode = in.readString();
        // Returns null when a null list was written, otherwise a new ArrayList built through the
        // element type's CREATOR.
        products = in.createTypedArrayList(ProductsResponse.CREATOR);
        productId = in.readInt();
        statusPay = in.readInt();
        isSelected = in.readByte() != 0;
        isDashBoardItemConfigured = in.readByte() != 0;
        headerType = in.readInt();
        details = in.readString();
        dashId = in.readInt();
        additionalDataResponse = in.createTypedArrayList(AdditionalDataResponse.CREATOR);
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Any field added to the class must be written here and read in the Parcel constructor at the
     * same position, or restored items get shifted values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(contract_id);
        dest.writeInt(operator_id);
        dest.writeInt(provider_id);
        dest.writeString(name);
        dest.writeString(name2);
        dest.writeString(friendly_name);
        dest.writeString(text1);
        dest.writeString(text2);
        dest.writeInt(display_option);
        dest.writeString(type);
        dest.writeString(logo);
        dest.writeInt(imageRes);
        dest.writeInt(index);
        // Same order as the Parcel constructor reads: amount, then commission
        if (amount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(amount);
        }
        if (commission == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(commission);
        }
        dest.writeString(barcode);
        // writeTypedList records a null list as a marker that createTypedArrayList turns back into
        // null.
        dest.writeTypedList(products);
        dest.writeInt(productId);
        dest.writeInt(statusPay);
        // Booleans go as single bytes because the reader pairs them with readByte.
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (isDashBoardItemConfigured ? 1 : 0));
        dest.writeInt(headerType);
        dest.writeString(details);
        dest.writeInt(dashId);
        dest.writeTypedList(additionalDataResponse);
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel;
     * newArray supplies typed arrays for parcelled arrays.
     */
    public static final Creator<MenuItem> CREATOR = new Creator<MenuItem>() {
        @Override
        public MenuItem createFromParcel(Parcel in) {
            return new MenuItem(in);
        }

        @Override
        public MenuItem[] newArray(int size) {
            return new MenuItem[size];
        }
    };
}
