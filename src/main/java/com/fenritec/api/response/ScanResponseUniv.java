/*
 * Holds the server's reply to a scan. Gson fills it from the JSON keys named in each annotation,
 * and it travels between Android components as a Parcelable. Success and error text come from the
 * nested Message, and product details are read through the ECommerce object. Most text getters
 * return an empty string instead of null. The parcel holds no field names, so writeToParcel and
 * the Parcel constructor must handle the fields in exactly the same order and encoding. Android
 * rebuilds an instance through CREATOR.
 */
package com.fenritec.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.ECommerce;
import com.fenritec.api.model.EEvent;
import com.fenritec.api.model.Message;

import java.util.List;

public class ScanResponseUniv extends BaseResponse implements Parcelable
{
	/**
	 * Boxed, so a reply without the key leaves it null. shouldConfim turns that null into false,
	 * and the parcel keeps it as a third state.
	 */
	@SerializedName("confirm")
	private Boolean confirm;
	@SerializedName("head")
	private String headerMessage;
	@SerializedName("title")
	private String title;
	@SerializedName("textButon")
	private String textButton;
	@SerializedName("textButonSMS")
	private String textButonSMS;
	@SerializedName("registerCard")
	private boolean shouldRegisterCard;
	/**
	 * Comes from the key OK and is read through isValidScan. It is separate from isSuccessful,
	 * which depends only on mes.
	 */
	@SerializedName("OK")
	private boolean isValidScan;
	@SerializedName("Feed")
	private boolean shouldAskFeedback;
	@SerializedName("mes")
	private Message mes;
	@SerializedName("text")
	private String firstTimerLabel;
	@SerializedName("text2")
	private String secondTimerLabel;
	/**
	 * Both timer values stay 0 when their key is absent, and areBothTimersZero tests the pair.
	 */
	@SerializedName("timer1")
	private long firstTimerSec;
	@SerializedName("timer2")
	private long secondTimerSec;
	@SerializedName("showTimer1")
	private boolean showTimer1;
	@SerializedName("showTimer2")
	private boolean showTimer2;
	@SerializedName("sumaMinima")
	private Integer sumaMinima;
	@SerializedName("sumaMaxima")
	private Integer sumaMaxima;
	/**
	 * Options from the key optionsValue. The field is null when the key is absent, which callers
	 * of getOptionsList must allow for.
	 */
	@SerializedName("optionsValue")
	private List<WindowElementTicket> list;
	@SerializedName("showScreen")
	private String showScreen;
	/**
	 * Only getVendingProductAmount reads this field. getProductAmount takes the price from ecom
	 * instead.
	 */
	@SerializedName("productAmount")
	private Double productAmount;
	@SerializedName("smsReceiver")
	private String smsReceiver;
	@SerializedName("smsBody")
	private String smsBody;
	@SerializedName("code")
	private String code;
	@SerializedName("returnUrl")
	private String returnUrl;
	@SerializedName("IdentifyProductBill")
	private IdentifyProductResponse identifyProductResponse;
	@SerializedName("operator")
	private TransportAdministration operator;
	@SerializedName("type")
	private int scanType;
	@SerializedName("fineCode")
	private Integer fineCode;

	@SerializedName("ecom")
	private ECommerce ecom;

	@SerializedName("evt")
	private EEvent event;

	/**
	 * True only when both values are exactly 0. For example, 0 and 30 gives false.
	 */
	public boolean areBothTimersZero() {

		if (firstTimerSec == 0 && secondTimerSec ==0) {
			return true;
		}

		return false;
	}

	public String getButtonText() {

		return textButton;
	}

	public String getButtonTextSMS() {

		return textButonSMS;
	}

	public String getCode() {

		return code;
	}

	public ECommerce getEComm() { return ecom; }

	public EEvent getEEvent() { return event; }

	@Override
	public String getErrorMessage() {

		// A reply without mes yields an empty string here, not null.
		return ((mes != null) ? mes.getErrorMessage() : "");
	}

	public Integer getFineCode() {

		return fineCode;
	}

	public String getFirstTimerLabel() {

		return (firstTimerLabel == null ? "" : firstTimerLabel);
	}

	public long getFirstTimerSec() {

		return firstTimerSec;
	}

	public String getHeaderMessage() {

		return (headerMessage == null ? "" : headerMessage);
	}

	public IdentifyProductResponse getIdentifyProductResponse() {

		return identifyProductResponse;
	}

	public Message getMessage(){

		return mes;
	}

	public String getOfferTitle() {

		return (title == null ? "" : title);
	}

	public TransportAdministration getOperator() {

		return operator;
	}

	public List<WindowElementTicket> getOptionsList() {

		return list;
	}

	/**
	 * Taken from ecom's price, not from the productAmount field, and null when ecom is absent. The
	 * text product getters below fall back to an empty string instead.
	 */
	public Double getProductAmount() {

		return ((ecom != null) ? ecom.price : null);
	}

	public String getProductBrand() {

		return ((ecom != null) ? ecom.brand : "");
	}

	public String getProductCategory() {

		return ((ecom != null) ? ecom.category : "");
	}

	public String getProductId() {

		return ((ecom != null) ? ecom.id : "");
	}

	public String getProductName() {

		return ((ecom != null) ? ecom.name : "");
	}

	public Integer getProductQuantity() {

		// Null when ecom is absent, like getProductAmount and unlike the string getters.
		return ((ecom != null) ? ecom.quantity : null);
	}

	public String getReturnUrl() {

		return returnUrl;
	}

	public int getScanType() {

		return scanType;
	}

	public String getSecondTimerLabel() {

		return (secondTimerLabel == null ? "" : secondTimerLabel);
	}

	public long getSecondTimerSec() {

		return secondTimerSec;
	}

	public boolean getShowFirstTimer() {

		return showTimer1;
	}

	public String getShowScreen() {

		return (showScreen == null ? "" : showScreen);
	}

	public boolean getShowSecondTimer() {

		return showTimer2;
	}

	public String getSmsBody() {

		return (smsBody == null ? "" : smsBody);
	}

	public String getSmsReceiver() {

		return (smsReceiver == null ? "" : smsReceiver);
	}

	public Integer getSumaMaxima() {

		return sumaMaxima;
	}

	public Integer getSumaMinima() {

		return sumaMinima;
	}

	public String getTransAffiliation() {

		return ((ecom != null) ? ecom.affiliation : "");
	}

	public Double getVendingProductAmount() {

		// A null productAmount gives 0. The conditional's type is double, so the caller gets a
		// boxed 0.0, never null.
		return ((productAmount != null) ? productAmount : 0);
	}

	public boolean hasMultipleOptions() {

		// False for a null list, an empty list or a single option. A list of two options gives
		// true.
		return (list!=null && list.size()>1);
	}

	@Override
	public boolean isSuccessful() {

		// A reply without mes counts as failed.
		return ((mes != null) && mes.isSuccessful());
	}

	public boolean isValidScan() {

		return isValidScan;
	}

	public void setCode(String code) {

		this.code = code;
	}

	public void setConfirm(Boolean confirm) {

		this.confirm = confirm;
	}

	public void setEcom(ECommerce ecom) { this.ecom = ecom; }

	public void setEvent(EEvent event) { this.event = event; }

	public void setFineCode(Integer fineCode) {

		this.fineCode = fineCode;
	}

	public void setFirstTimerLabel(String firstTimerLabel) {

		this.firstTimerLabel = firstTimerLabel;
	}

	public void setFirstTimerSec(long firstTimerSec) {

		this.firstTimerSec = firstTimerSec;
	}

	public void setHeaderMessage(String headerMessage) {

		this.headerMessage = headerMessage;
	}

	public void setIdentifyProductResponse(IdentifyProductResponse identifyProductResponse) {

		this.identifyProductResponse = identifyProductResponse;
	}

	public void setList(List<WindowElementTicket> list) {

		this.list = list;
	}

	public void setMes(Message mes) {

		this.mes = mes;
	}

	public void setOperator(TransportAdministration operator) {

		this.operator = operator;
	}

	public void setProductAmount(Double productAmount) {

		this.productAmount = productAmount;
	}

	public void setReturnUrl(String returnUrl) {

		this.returnUrl = returnUrl;
	}

	public void setScanType(int scanType) {

		this.scanType = scanType;
	}

	public void setSecondTimerLabel(String secondTimerLabel) {

		this.secondTimerLabel = secondTimerLabel;
	}

	public void setSecondTimerSec(long secondTimerSec) {

		this.secondTimerSec = secondTimerSec;
	}

	public void setShouldAskFeedback(boolean shouldAskFeedback) {

		this.shouldAskFeedback = shouldAskFeedback;
	}

	public void setShouldRegisterCard(boolean shouldRegisterCard) {

		this.shouldRegisterCard = shouldRegisterCard;
	}

	public void setShowScreen(String showScreen) {

		this.showScreen = showScreen;
	}

	/**
	 * The Boolean argument is unboxed into a primitive field, so a null argument throws
	 * NullPointerException. The same holds for setShowTimer2.
	 */
	public void setShowTimer1(Boolean showTimer1) {

		this.showTimer1 = showTimer1;
	}

	public void setShowTimer2(Boolean showTimer2) {

		this.showTimer2 = showTimer2;
	}

	public void setSmsBody(String smsBody) {

		this.smsBody = smsBody;
	}

	public void setSmsReceiver(String smsReceiver) {

		this.smsReceiver = smsReceiver;
	}

	public void setSumaMaxima(Integer sumaMaxima) {

		this.sumaMaxima = sumaMaxima;
	}

	public void setSumaMinima(Integer sumaMinima) {

		this.sumaMinima = sumaMinima;
	}

	public void setTextButonSMS(String textButtonSMS) {

		this.textButonSMS = textButtonSMS;
	}

	public void setTextButton(String textButton) {

		this.textButton = textButton;
	}

	public void setTitle(String title) {

		this.title = title;
	}

	public void setValidScan(boolean isValidScan) {

		this.isValidScan = isValidScan;
	}

	public boolean shouldAskFeedback() {

		return shouldAskFeedback;
	}

	public boolean shouldConfim() {

		// A missing confirm reads as false.
		return (confirm != null ? confirm : false);
	}

	public boolean shouldRegisterCard() {

		return shouldRegisterCard;
	}

	public boolean shouldShowButtons() {

		// Depends only on textButton. textButonSMS is not checked here.
		return textButton != null;
	}


	@Override
	public int describeContents() {

		// The parcel holds no file descriptors, so no content flags are set.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		// 0 = null, 1 = true, 2 = false
		dest.writeByte((byte) (confirm == null ? 0 : confirm ? 1 : 2));
		dest.writeString(this.headerMessage);
		dest.writeString(this.title);
		dest.writeString(this.textButton);
		dest.writeString(this.textButonSMS);
		// Primitive booleans go out as 1 or 0 and are read back with != 0, so any non-zero byte
		// means true.
		dest.writeByte((byte) (this.shouldRegisterCard ? 1 : 0));
		dest.writeByte((byte) (this.isValidScan ? 1 : 0));
		dest.writeByte((byte) (this.shouldAskFeedback ? 1 : 0));
		// mes and identifyProductResponse are nested Parcelables. The reader loads each one with
		// its own class's loader.
		dest.writeParcelable(this.mes, flags);
		dest.writeString(this.firstTimerLabel);
		dest.writeString(this.secondTimerLabel);
		dest.writeLong(this.firstTimerSec);
		dest.writeLong(this.secondTimerSec);
		dest.writeByte((byte) (this.showTimer1 ? 1 : 0));
		dest.writeByte((byte) (this.showTimer2 ? 1 : 0));
		// A nullable number goes out as a presence byte, 0 for null or 1, followed by the value
		// only when it is present. With sumaMinima null and sumaMaxima 50, the parcel gets byte 0,
		// byte 1, then the int 50.
		if (this.sumaMinima == null) {
			dest.writeByte((byte) 0);
		}
		else {
			dest.writeByte((byte) 1);
			dest.writeInt(this.sumaMinima);
		}
		if (this.sumaMaxima == null) {
			dest.writeByte((byte) 0);
		}
		else {
			dest.writeByte((byte) 1);
			dest.writeInt(this.sumaMaxima);
		}
		// writeTypedList writes -1 for a null list, and createTypedArrayList turns that back into
		// null on read.
		dest.writeTypedList(this.list);
		dest.writeString(this.showScreen);
		if (this.productAmount == null) {
			dest.writeByte((byte) 0);
		}
		else {
			dest.writeByte((byte) 1);
			dest.writeDouble(this.productAmount);
		}
		dest.writeString(this.smsReceiver);
		dest.writeString(this.smsBody);
		dest.writeString(this.code);
		dest.writeString(this.returnUrl);
		dest.writeParcelable(this.identifyProductResponse, flags);
		// operator goes through Java serialization and is read back with readSerializable and a
		// cast.
		dest.writeSerializable(this.operator);
		dest.writeInt(this.scanType);
		if (this.fineCode == null) {
			dest.writeByte((byte) 0);
		}
		else {
			dest.writeByte((byte) 1);
			dest.writeInt(this.fineCode);
		}
		// ECommerce and EEvent are Serializable for these two calls and for the casts on read.
		dest.writeSerializable(this.ecom);
		dest.writeSerializable(this.event);
	}

	protected ScanResponseUniv(Parcel in) {

		// Every read must follow writeToParcel step for step. One field read out of order shifts
		// every later value.
		byte confirmByte = in.readByte();
		// Byte 0 restores null. Otherwise the field becomes true only for byte 1, so byte 2 gives
		// false.
		this.confirm = confirmByte == 0 ? null : confirmByte == 1;
		this.headerMessage = in.readString();
		this.title = in.readString();
		this.textButton = in.readString();
		this.textButonSMS = in.readString();
		this.shouldRegisterCard = in.readByte() != 0;
		this.isValidScan = in.readByte() != 0;
		this.shouldAskFeedback = in.readByte() != 0;
		this.mes = in.readParcelable(Message.class.getClassLoader());
		this.firstTimerLabel = in.readString();
		this.secondTimerLabel = in.readString();
		this.firstTimerSec = in.readLong();
		this.secondTimerSec = in.readLong();
		this.showTimer1 = in.readByte() != 0;
		this.showTimer2 = in.readByte() != 0;
		// The presence byte decides whether an int follows. Skipping it would read the flag as
		// part of the value.
		if (in.readByte() == 0) {
			this.sumaMinima = null;
		}
		else {
			this.sumaMinima = in.readInt();
		}
		if (in.readByte() == 0) {
			this.sumaMaxima = null;
		}
		else {
			this.sumaMaxima = in.readInt();
		}
		// Each element is rebuilt through WindowElementTicket.CREATOR.
		this.list = in.createTypedArrayList(WindowElementTicket.CREATOR);
		this.showScreen = in.readString();
		if (in.readByte() == 0) {
			this.productAmount = null;
		}
		else {
			this.productAmount = in.readDouble();
		}
		this.smsReceiver = in.readString();
		this.smsBody = in.readString();
		this.code = in.readString();
		this.returnUrl = in.readString();
		this.identifyProductResponse = in.readParcelable(IdentifyProductResponse.class.getClassLoader());
		// These casts throw ClassCastException if the stream holds a different type at this
		// position. The three Serializable reads must stay in write order.
		this.operator = (TransportAdministration) in.readSerializable();
		this.scanType = in.readInt();
		if (in.readByte() == 0) {
			this.fineCode = null;
		}
		else {
			this.fineCode = in.readInt();
		}
		this.ecom = (ECommerce) in.readSerializable();
		this.event = (EEvent) in.readSerializable();
	}

	/**
	 * Android calls createFromParcel to rebuild an instance and newArray to allocate arrays of
	 * this type.
	 */
	public static final Creator<ScanResponseUniv> CREATOR = new Creator<ScanResponseUniv>() {

		@Override
		public ScanResponseUniv createFromParcel(Parcel source) {

			return new ScanResponseUniv(source);
		}

		@Override
		public ScanResponseUniv[] newArray(int size) {

			return new ScanResponseUniv[size];
		}
	};
}
