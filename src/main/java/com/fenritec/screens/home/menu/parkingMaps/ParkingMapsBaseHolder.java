package com.fenritec.screens.home.menu.parkingMaps;

/**
 * Empty abstract class that declares no fields, methods or constructors.
 */
public abstract class ParkingMapsBaseHolder {
}
