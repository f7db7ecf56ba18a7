/*
 * Asks for transaction history for a device session, with a signature and a number of months that
 * is sent as "Months".
 */
package com.fenritec.api.request;

import com.google.gson.annotations.SerializedName;

public class HistoryRequest {
	@SerializedName("deviceId")
	private String deviceId;
	@SerializedName("sessionId")
	private String sessionId;
	@SerializedName("version")
	private String version;
	@SerializedName("sign")
	private String sign;
	/**
	 * Being an int, monthsPast is sent as 0 if the caller passes 0.
	 */
	@SerializedName("Months")
	private int monthsPast;

	public HistoryRequest(String deviceId, String sessionId, String version, String sign, int monthsPast) {

		this.deviceId = deviceId;
		this.sessionId = sessionId;
		this.version = version;
		this.sign = sign;
		this.monthsPast = monthsPast;
	}

}
