/*
 * Holds one key and value pair of configuration, optionally with two logo entries, as untyped
 * Objects so whatever JSON type arrives is kept.
 */
package com.fenritec.api.model;

import com.google.gson.annotations.SerializedName;

public class Config{

	/**
	 * Object fields get Gson's generic mapping: strings stay String, numbers become Double,
	 * objects become maps.
	 */
	@SerializedName("key")
	private final Object key;

	@SerializedName("value")
	private final Object value;

	@SerializedName("logo_info")
	private Object logo_info;

	@SerializedName("logo_city")
	private Object logo_city;

	public Config(Object key, Object value) {
		this.key = key;
		this.value = value;
	}

	public Object getKey() {
		return key;
	}

	public Object getLogoCity() {
		return logo_city;
	}

	public Object getLogoInfo() {
		return logo_info;
	}

	public Object getValue() {
		return value;
	}

	public Config(Object key, Object value, Object logo_info, Object logo_city) {
		this.key = key;
		this.value = value;
		this.logo_info = logo_info;
		this.logo_city = logo_city;
	}
}
