/*
 * Custom javax.inject scope; ValidatedScanComponent is marked with it.
 */
package com.fenritec.screens.validatedScan;

import javax.inject.Scope;

@Scope
public @interface ValidatedScanScope {
}
