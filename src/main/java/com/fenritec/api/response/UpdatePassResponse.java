/*
 * Maps a password-update reply. Success is the inverse of error, the error message is text, and
 * logout is exposed as shouldGoToLogin.
 */
package com.fenritec.api.response;

import com.google.gson.annotations.SerializedName;

public class UpdatePassResponse extends BaseResponse
{
	@SerializedName("sessionId")
	private String sessionId;
	@SerializedName("error")
	private boolean error;
	@SerializedName("text")
	private String text;
	@SerializedName("logout")
	private boolean logout;
	/**
	 * Unlike the fields above, pass and phone carry no SerializedName and are reached through the
	 * plain accessors below.
	 */
	private String pass;
	private String phone;

	public String getPass() {
		return pass;
	}

	public void setPass(String pass) {
		this.pass = pass;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public boolean shouldGoToLogin(){
		return logout;
	}

	@Override
	public boolean isSuccessful() {
		return !error;
	}

	@Override
	public String getErrorMessage() {
		return text;
	}

	public String getSessionId() {
		return sessionId;
	}
}
