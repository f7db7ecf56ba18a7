/*
 * Describes a product to process, identified by guid, product, service and optional supplier, with
 * extra data and the session under "id". Its two constructors differ only in whether supplierId is
 * set.
 */
package com.fenritec.api.request;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Session;
import com.fenritec.api.response.AdditionalDataResponse;

import java.util.List;

public class ProcessProductRequest {
	@SerializedName("guid")
	public String guid;
	
	@SerializedName("product_id")
	public int product_id;
	
	@SerializedName("identifier")
	public String identifier;
	
	@SerializedName("additional_data")
	public List<AdditionalDataResponse> additional_data;
	
	@SerializedName("serviceId")
	public int serviceId;
	
	/**
	 * supplierId is an int, so when the first constructor leaves it unset it is sent as 0.
	 */
	@SerializedName("supplierId")
	public int supplierId;
	
	@SerializedName("id")
	public Session id;
	
	/**
	 * serviceId comes before additional_data in the parameter list, and no supplier is given.
	 */
	public ProcessProductRequest(String guid, int product_id, String identifier, int serviceId, List<AdditionalDataResponse> additional_data, Session id) {
		this.guid = guid;
		this.product_id = product_id;
		this.identifier = identifier;
		this.additional_data = additional_data;
		this.serviceId = serviceId;
		this.id = id;
	}
	
	/**
	 * Same as the first constructor, but with supplierId placed after serviceId.
	 */
	public ProcessProductRequest(String guid, int product_id, String identifier, int serviceId, int supplierId, List<AdditionalDataResponse> additional_data, Session id) {
		this.guid = guid;
		this.product_id = product_id;
		this.identifier = identifier;
		this.additional_data = additional_data;
		this.serviceId = serviceId;
		this.supplierId = supplierId;
		this.id = id;
	}
}
