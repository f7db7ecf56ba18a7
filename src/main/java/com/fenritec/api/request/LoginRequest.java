/*
 * Holds the login credentials and device details. Fields that the constructor does not take are
 * filled later through setters before the object is serialized.
 */
package com.fenritec.api.request;

import com.google.gson.annotations.SerializedName;

public class LoginRequest extends BaseRequest {
	/**
	 * The field is named phoneNo but is serialized under the key "email".
	 */
	@SerializedName("email")
	private final String phoneNo;
	@SerializedName("pass")
	private final String pass;
	@SerializedName("version")
	private String version;
	@SerializedName("phone_id")
	private String phone_id;
	@SerializedName("language")
	private String language;
	@SerializedName("Data")
	private String dataReq;
	/**
	 * no_limit starts at 1 and is sent as 1 unless setNo_limit changes it.
	 */
	@SerializedName("no_limit")
	private int no_limit = 1;
	@SerializedName("os_version")
	private String os_version;
	@SerializedName("phone_model")
	private String device_name;
	@SerializedName("app_version")
	private String app_version;


	/**
	 * os_version, device_name and app_version are not set here. They stay null until their setters
	 * run.
	 */
	public LoginRequest(String phoneNo, String pass, String version, String phone_id, String language, String data) {
		this.phoneNo = phoneNo;
		this.pass = pass;
		this.version = version;
		this.phone_id = phone_id;
		this.language = language;
		this.dataReq = data;
	}
    
	public String getApp_version() {
		return app_version;
	}

	public String getDataReq() {
		return dataReq;
	}

	public String getDevice_name() {
		return device_name;
	}

	public String getLanguage() {
		return language;
	}

	public int getNo_limit() {
		return no_limit;
	}

	public String getOs_version() {
		return os_version;
	}

	/**
	 * Returns the value stored in pass, which is sent under the key "pass".
	 */
	public String getPassword() {
		return pass;
	}

	public String getPhone() {
		return phoneNo;
	}

	public String getPhone_id() {
		return phone_id;
	}

	public String getVersion() {
		return version;
	}

	/**
	 * setAppVersion and setApp_version write the same field, so either one can be used.
	 */
	public void setAppVersion(String app_version) {
		this.app_version = app_version;
	}

	public void setApp_version(String app_version) {
		this.app_version = app_version;
	}

	public void setDataReq(String dataReq) {
		this.dataReq = dataReq;
	}

	public void setDevice_name(String device_name) {
		this.device_name = device_name;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setNo_limit(int no_limit) {
		this.no_limit = no_limit;
	}

	/**
	 * Writes the same field as setOs_version.
	 */
	public void setOSVersion(String os_version) {
		this.os_version = os_version;
	}

	public void setOs_version(String os_version) {
		this.os_version = os_version;
	}

	/**
	 * Writes device_name, which goes out under "phone_model". setDevice_name does the same.
	 */
	public void setPhoneModel(String device_name) {
		this.device_name = device_name;
	}

	public void setPhone_id(String phone_id) {
		this.phone_id = phone_id;
	}

	public void setVersion(String version) {
		this.version = version;
	}

}
