/*
 * Adds nothing to Message beyond its own type and the two-argument constructor.
 */
package com.fenritec.api.response;

import com.fenritec.api.model.Message;

public class UpdateFeedbackStatusResponse extends Message
{
	public UpdateFeedbackStatusResponse(boolean isSuccessful, String message)
	{

		super(isSuccessful, message);
	}
}
