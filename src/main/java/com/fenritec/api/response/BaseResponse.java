/*
 * Contract for responses that report their own success flag and error text, built on top of
 * InAppMessage.
 */
package com.fenritec.api.response;

public abstract class BaseResponse extends InAppMessage {

    public abstract boolean isSuccessful();

    public abstract String getErrorMessage();

}
