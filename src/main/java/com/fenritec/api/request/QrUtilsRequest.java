/*
 * Sends scanned QR text with the session, an optional card and payment details, and an optional
 * scan action and product type. Five constructors cover different subsets of these fields. Only
 * the text and session are fixed once the object is built, since setters exist just for cardId,
 * productType and scanActionType.
 */
package com.fenritec.api.request;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Session;

public class QrUtilsRequest extends BaseRequest {
	@SerializedName("id")
	private Session session;
	@SerializedName("text")
	private String text;
	@SerializedName("waitForSelect")
	private String waitForSelect;
	@SerializedName("cardId")
	private Integer cardId;
	@SerializedName("processorId")
	private Integer processorId;
	@SerializedName("saveCard")
	private Boolean saveCard;
	@SerializedName("scanActionType")
	private Integer scanActionType;
	@SerializedName("productType")
	private Integer productType;
	@SerializedName("paymentToken")
	private String paymentToken;

	/**
	 * Sets scanActionType and productType from the caller and leaves processorId, saveCard and
	 * paymentToken null.
	 */
	public QrUtilsRequest(String text, Integer scanActionType, Integer productType, Session session) {
		this.text = text;
		this.session = session;
		// The four constructors that take no waitForSelect set it to an empty string rather than
		// null.
		this.waitForSelect = "";
		this.cardId = null;
		this.scanActionType = scanActionType;
		this.productType = productType;
	}

	public QrUtilsRequest(String text, Session session) {
		this.text = text;
		this.session = session;
		this.waitForSelect = "";
		this.cardId = null;
		this.scanActionType = null;
		this.productType = null;
	}

	public QrUtilsRequest(String text, Session session, Integer cardId) {
		this.text = text;
		this.session = session;
		this.waitForSelect = "";
		this.cardId = cardId;
		this.scanActionType = null;
		this.productType = null;
	}

	/**
	 * This is the only constructor that sets processorId, saveCard and paymentToken.
	 */
	public QrUtilsRequest(String text, Session session, Integer cardId, Integer processorId, Boolean saveCard, String paymentToken) {
		this.text = text;
		this.session = session;
		this.waitForSelect = "";
		this.cardId = cardId;
		this.processorId = processorId;
		this.saveCard = saveCard;
		this.paymentToken = paymentToken;
		this.scanActionType = null;
		this.productType = null;
	}

	/**
	 * The caller supplies waitForSelect here, and cardId stays at its default of null.
	 */
	public QrUtilsRequest(String text, Session session, String waitForSelect) {
		this.text = text;
		this.session = session;
		this.waitForSelect = waitForSelect;
		this.scanActionType = null;
		this.productType = null;
	}
	
	public Integer getCardId() {
		return cardId;
	}

	public Integer getProductType() {
		return productType;
	}

	public Integer getScanActionType() {
		return scanActionType;
	}

	public Session getSession() {
		return session;
	}

	public String getText() {
		return text;
	}

	/**
	 * Lets a card be attached after construction, for example to a request built with the
	 * text-and-session constructor.
	 */
	public void setCardId(Integer cardId) {
		this.cardId = cardId;
	}

	public void setProductType(Integer productType) {
		this.productType = productType;
	}

	public void setScanActionType(Integer scanActionType) {
		this.scanActionType = scanActionType;
	}

}
