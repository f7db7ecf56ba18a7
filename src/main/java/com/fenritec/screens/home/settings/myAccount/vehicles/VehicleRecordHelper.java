/*
 * Declares an abstract class that has no fields, methods or behavior.
 */
package com.fenritec.screens.home.settings.myAccount.vehicles;

public abstract class VehicleRecordHelper {
}
