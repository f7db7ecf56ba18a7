/*
 * Describes a top-up for a phone number through a SKU, with the amount as a number and also as a
 * string in RON, the transaction currency, and card or token payment details.
 */
package com.fenritec.api.request;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Session;

public class PpnTopupRequest {
	@SerializedName("Id")
	private Session id;
	@SerializedName("SkuId")
	private int skuId;
	@SerializedName("CorrelationId")
	private String correlationId;
	/**
	 * mobile is sent under "PhoneNo".
	 */
	@SerializedName("PhoneNo")
	private String mobile;
	/**
	 * amount is a double, while amountInRON below is a String, so the two are written in different
	 * JSON types.
	 */
	@SerializedName("Amount")
	private double amount;
	@SerializedName("cardId")
	private Integer cardId;
	@SerializedName("processorId")
	private Integer processorId;
	@SerializedName("saveCard")
	private Boolean saveCard;
	@SerializedName("AmountInRON")
	private String amountInRON;
	@SerializedName("TransactionCurrencyCode")
	private String transactionCurrencyCode;

	@SerializedName("paymentToken")
	private String paymentToken;

	/**
	 * transactionCurrencyCode comes before amountInRON in the parameters. Both are Strings, so
	 * swapping them still compiles but sends each value under the other key.
	 */
	public PpnTopupRequest(Session id, int skuId, String correlationId, String mobile, double amount,
			String transactionCurrencyCode, String amountInRON, Integer cardId, Integer processorId, Boolean saveCard, String paymentToken) {
		this.id = id;
		this.skuId = skuId;
		this.correlationId = correlationId;
		this.mobile = mobile;
		this.amount = amount;
		this.cardId = cardId;
		this.processorId = processorId;
		this.saveCard = saveCard;
		this.amountInRON = amountInRON;
		this.transactionCurrencyCode = transactionCurrencyCode;
		this.paymentToken = paymentToken;
	}
}
