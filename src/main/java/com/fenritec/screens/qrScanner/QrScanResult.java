/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.fenritec.screens.qrScanner;

public abstract class QrScanResult {
}
