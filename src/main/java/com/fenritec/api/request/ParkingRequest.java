/*
 * Describes a parking payment: car number, parking code, ticket id and ticket start time, plus the
 * card or token used to pay.
 */
package com.fenritec.api.request;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Session;

import java.util.Date;

public class ParkingRequest extends BaseRequest {
	@SerializedName("id")
	private Session session;
	@SerializedName("nr_masina")
	private String nr_masina;
	@SerializedName("cod_parcare")
	private String cod_parcare;
	@SerializedName("bilet_id")
	private String bilet_id;
	/**
	 * The start date is stored as epoch milliseconds from Date.getTime().
	 */
	@SerializedName("bilet_start_date")
	private long bilet_start_date;
	@SerializedName("cardId")
	private Integer cardId;
	@SerializedName("saveCard")
	private Boolean saveCard;
	@SerializedName("processorId")
	private Integer processorId;
	@SerializedName("paymentToken")
	private String paymentToken;

	/**
	 * The Date is converted here and is not kept as an object, so later changes to the caller's
	 * Date do not affect the request.
	 */
	public ParkingRequest(Session session, String nr_masina, String cod_parcare, String bilet_id, Date date,
			Integer cardId, Integer processorId, Boolean saveCard, String paymentToken) {
		this.nr_masina = nr_masina;
		this.session = session;
		this.cod_parcare = cod_parcare;
		this.bilet_id = bilet_id;
		// A null date leaves bilet_start_date at its default of 0, so the start time is sent as 0
		// rather than left out.
		if (date != null)
			this.bilet_start_date = date.getTime();
		this.cardId = cardId;
		this.saveCard = saveCard;
		this.processorId = processorId;
		this.paymentToken = paymentToken;
	}
}
