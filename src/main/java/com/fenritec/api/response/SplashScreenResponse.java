/*
 * Extends Message with the splash image strings that Gson reads from the key ImagesListJson. The
 * list stays null if that key is missing and setSplashImagesList is never called.
 */
package com.fenritec.api.response;

import com.google.gson.annotations.SerializedName;
import com.fenritec.api.model.Message;

import java.util.List;

public class SplashScreenResponse extends Message
{
	@SerializedName("ImagesListJson")
	private List<String> splashImagesList;

	public SplashScreenResponse(boolean isSuccessful, String message)
	{

		super(isSuccessful, message);
	}

	public List<String> getSplashImagesList() {

		return splashImagesList;
	}

	public void setSplashImagesList(List<String> splashImagesList) {

		this.splashImagesList = splashImagesList;
	}
}
