/*
 * Empty abstract class with no fields, methods or declared constructors.
 */
package com.fenritec.screens.validatedScan;

public abstract class ValidatedScanBase {
}
