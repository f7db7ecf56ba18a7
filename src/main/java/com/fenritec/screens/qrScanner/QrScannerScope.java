package com.fenritec.screens.qrScanner;

import javax.inject.Scope;

/**
 * The interface Qr scanner scope.
 */
@Scope
public @interface QrScannerScope {
}
