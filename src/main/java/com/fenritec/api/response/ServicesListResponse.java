/*
 * Extends Message with a list of external services that Gson fills from the key services. The list
 * stays null until Gson or setDataServices fills it.
 */
package com.fenritec.api.response;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Message;

import java.util.List;

public class ServicesListResponse extends Message
{
	@SerializedName("services")
	private List<ExternalServices> dataServices;

	public ServicesListResponse(boolean isSuccessful, String message)
	{

		super(isSuccessful, message);
	}

	public List<ExternalServices> getDataServices() {

		return dataServices;
	}

	public void setDataServices(List<ExternalServices> dataServices) {

		this.dataServices = dataServices;
	}
}
