/*
 * Describes an international top-up by country code and phone number. Three constructors set
 * growing subsets of the fields.
 */
package com.fenritec.api.request;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Session;

public class InternationalTopUpRequest {
	@SerializedName("Id")
	public Session session;
	@SerializedName("CountryCode")
	public String countryCode;
	@SerializedName("PhoneNo")
	public String phoneNo;
	@SerializedName("OperatorId")
	public Integer operatorId;

	/**
	 * operatorId is left null here.
	 */
	public InternationalTopUpRequest(Session session, String countryCode, String phoneNo) {
		this.session = session;
		this.countryCode = countryCode;
		this.phoneNo = phoneNo;
	}
	
	public InternationalTopUpRequest(Session session, String countryCode, String phoneNo, Integer operatorId) {
		this.session = session;
		this.countryCode = countryCode;
		this.phoneNo = phoneNo;
		this.operatorId = operatorId;
	}

	/**
	 * Only the session is set; countryCode, phoneNo and operatorId all stay null.
	 */
	public InternationalTopUpRequest(Session session) {
		this.session = session;
	}
}
