/*
 * Maps an SMS validation reply. Success is the inverse of error, and the error message is text.
 * The config list, hints, note, button text and navigation flags are public fields that Gson
 * fills.
 */
package com.fenritec.api.response;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Config;

import java.util.List;

public class ValidateSMSResponse extends BaseResponse
{
	@SerializedName("error")
	private boolean error;
	@SerializedName("text")
	private String text;
	@SerializedName("conf")
	public List<Config> config;
	@SerializedName("Hint1")
	public String hint1;
	@SerializedName("Hint2")
	public String hint2;
	@SerializedName("Note")
	public String note;
	@SerializedName("TextButon")
	public String textButton;
	@SerializedName("Login")
	public boolean login;
	@SerializedName("Terms")
	public boolean terms;
	@SerializedName("goHome")
	public boolean goHome;

	public List<Config> getConf() {
		return config;
	}

	@Override
	public boolean isSuccessful() {
		return !error;
	}

	@Override
	public String getErrorMessage() {
		return text;
	}

	/**
	 * Exposes the terms flag under another name. The other public flags are read directly.
	 */
	public boolean showTerms(){
		return terms;
	}
}
