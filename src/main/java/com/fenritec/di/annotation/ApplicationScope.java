package com.fenritec.di.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Annotation for the dagger scope. The dependencies with this annotation will live through the life of the app
 */

@Scope
@Retention(RetentionPolicy.CLASS)
public @interface ApplicationScope {
}
