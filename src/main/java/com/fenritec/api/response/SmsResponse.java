/*
 * Adds an SMS code, body and receiver to a Message reply. Gson fills these public fields from
 * their JSON keys.
 */
package com.fenritec.api.response;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Config;
import com.fenritec.api.model.Message;

import java.util.List;

public class SmsResponse extends Message
{
	@SerializedName("code")
	public String code;
	@SerializedName("smsBody")
	public String smsBody;
	@SerializedName("smsReceiver")
	public String smsReceiver;

	public SmsResponse(boolean isSuccessful, String message) {

		super(isSuccessful, message);
	}

	public SmsResponse(boolean isSuccessful, String message, List<Config> configList) {

		super(isSuccessful, message, configList);
	}

	/**
	 * Each getter returns an empty string instead of null, but the public fields themselves may
	 * still hold null.
	 */
	public String getCode() {

		return (code == null ? "" : code);
	}

	public String getSmsBody() {

		return (smsBody == null ? "" : smsBody);
	}

	public String getSmsReceiver() {

		return (smsReceiver == null ? "" : smsReceiver);
	}
}
