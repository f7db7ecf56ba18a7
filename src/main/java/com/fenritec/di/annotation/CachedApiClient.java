/*
 * Qualifier that tells Dagger which of two API client bindings to inject.
 */
package com.fenritec.di.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface CachedApiClient {
}
