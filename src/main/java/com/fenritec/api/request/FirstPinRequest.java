/*
 * Carries the phone, PIN, SMS code and device details sent when the first PIN is set. It adds
 * these to what BaseRequest already holds.
 */
package com.fenritec.api.request;

import com.google.gson.annotations.SerializedName;

public class FirstPinRequest extends BaseRequest {
	@SerializedName("phone")
	private String phoneNo;
	/**
	 * The PIN is stored as a long, so leading zeros are lost. For example, an entered "0123" is
	 * sent as 123.
	 */
	@SerializedName("PIN")
	private long pin;
	@SerializedName("language")
	private String language;
	/**
	 * The SMS code is also a long, so its leading zeros are dropped in the same way.
	 */
	@SerializedName("SMS")
	private long sms;
	@SerializedName("deviceId")
	private String deviceId;
	@SerializedName("version")
	private String version;
	@SerializedName("fingerprint")
	private boolean fingerprint;

	public FirstPinRequest(String phoneNo, long pin, String language, long sms, String deviceId, String version, boolean fingerprint) {
		this.phoneNo = phoneNo;
		this.pin = pin;
		this.language = language;
		this.sms = sms;
		this.deviceId = deviceId;
		this.version = version;
		this.fingerprint = fingerprint;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public long getPin() {
		return pin;
	}
}
