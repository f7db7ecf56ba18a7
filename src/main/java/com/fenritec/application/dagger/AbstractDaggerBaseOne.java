/*
 * Empty abstract class with no fields, constructors or methods.
 */
package com.fenritec.application.dagger;

public abstract class AbstractDaggerBaseOne {
}
