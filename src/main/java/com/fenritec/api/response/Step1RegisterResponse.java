/*
 * Maps the first registration reply. Success is the inverse of the error flag, and the error
 * message is the raw text field, which may be null.
 */
package com.fenritec.api.response;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Config;

import java.util.List;

public class Step1RegisterResponse extends BaseResponse
{
	@SerializedName("error")
	private boolean error;
	@SerializedName("logout")
	public boolean logout;
	@SerializedName("text")
	private String text;
	@SerializedName("conf")
	List<Config> config;

	@Override
	public String getErrorMessage() {

		return text;
	}

	@Override
	public boolean isSuccessful() {

		return !error;
	}
}
