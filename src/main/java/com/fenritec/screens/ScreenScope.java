/*
 * Dagger scope annotation, used here to mark DeeplinkComponent.
 */
package com.fenritec.screens;

import javax.inject.Scope;

@Scope
public @interface ScreenScope {}
