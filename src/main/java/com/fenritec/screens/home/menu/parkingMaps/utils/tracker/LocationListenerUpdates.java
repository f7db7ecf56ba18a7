/*
 * Adapter from the platform LocationListener to the narrower MyLocationListener interface. It
 * forwards single location updates and provider enable and disable events to the object given in
 * the constructor. Flush completion and status changes only run the interface's default
 * implementations.
 */
package com.fenritec.screens.home.menu.parkingMaps.utils.tracker;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.List;

public class LocationListenerUpdates implements LocationListener {

    /**
     * Target for the forwarded events; it is never null-checked, so the constructor argument must
     * not be null.
     */
    MyLocationListener myLocationListener;

    public LocationListenerUpdates(MyLocationListener myLocationListener) {
        this.myLocationListener = myLocationListener;
    }

    @Override
    public void onFlushComplete(int requestCode) {
        LocationListener.super.onFlushComplete(requestCode);
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        myLocationListener.onMyLocationChanged(location);
    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {
        LocationListener.super.onProviderDisabled(provider);
        myLocationListener.onMyProviderDisabled(provider);
    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {
        LocationListener.super.onProviderEnabled(provider);
        myLocationListener.onMyProviderEnabled(provider);
    }

    /**
     * Deprecated platform callback whose default implementation does nothing.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        LocationListener.super.onStatusChanged(provider, status, extras);
    }

    /**
     * The platform default calls onLocationChanged(Location) for each entry, so every location in
     * a batch still reaches the target.
     */
    @Override
    public void onLocationChanged(@NonNull List<Location> locations) {
        LocationListener.super.onLocationChanged(locations);
    }

    public interface MyLocationListener {
        void onMyLocationChanged(Location location);
        void onMyProviderDisabled(String provider);
        void onMyProviderEnabled(String provider);
    }
}
