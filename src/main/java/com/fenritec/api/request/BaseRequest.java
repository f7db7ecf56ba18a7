/*
 * Abstract base for request classes, declaring no fields or behavior.
 */
package com.fenritec.api.request;

public abstract class BaseRequest {

    public BaseRequest() {}
}
