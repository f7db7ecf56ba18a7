package com.fenritec.screens.validatedScan.paymentScan;

/**
 * Declares no members, so subclasses gain only the type.
 */
public abstract class PaymentScanBase {
}
