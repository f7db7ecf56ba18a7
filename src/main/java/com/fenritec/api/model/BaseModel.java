/*
 * Abstract base type with no fields; its only member is a public no-argument constructor.
 */
package com.fenritec.api.model;

public abstract class BaseModel {

    public BaseModel() {
    }

}
