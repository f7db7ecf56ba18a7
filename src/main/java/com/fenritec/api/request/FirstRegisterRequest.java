/*
 * Carries the phone number, device id, versions, language and marketing consent sent for a first
 * registration.
 */
package com.fenritec.api.request;

import com.google.gson.annotations.SerializedName;

public class FirstRegisterRequest extends BaseRequest {
	@SerializedName("deviceId")
	private String deviceId;
	@SerializedName("phone")
	private String phoneNo;
	@SerializedName("version")
	private String version;
	/**
	 * The language goes out under "lang", while FirstPinRequest uses "language".
	 */
	@SerializedName("lang")
	private String language;
	@SerializedName("accordMarketing")
	private boolean accordMarketing;
	@SerializedName("app_version")
	private String app_version;

	/**
	 * phoneNo comes first in the parameter list although deviceId is declared first. Callers must
	 * follow the parameter order.
	 */
	public FirstRegisterRequest(String phoneNo, String deviceId, String version, String language, boolean accordMarketing, String app_version) {
		this.deviceId = deviceId;
		this.phoneNo = phoneNo;
		this.version = version;
		this.language = language;
		this.accordMarketing = accordMarketing;
		this.app_version = app_version;
	}

}
