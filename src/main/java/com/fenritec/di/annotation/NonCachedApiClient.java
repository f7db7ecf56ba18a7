/*
 * Qualifier that marks the API client binding injected at points needing no cache.
 */
package com.fenritec.di.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface NonCachedApiClient {
}
