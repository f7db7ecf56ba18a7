/*
 * Tracks the device location and reports outcomes to an OnLocationCheckPermission callback given
 * by the caller. checkLocationServices is the entry point. It reads which providers are on and
 * whether both location permissions are granted, then shows a settings dialog, asks the caller for
 * permission, or starts GPS updates plus a one-off last-known-location query through the fused
 * provider. GPS events arrive through a LocationListenerUpdates wrapper that calls back into
 * onMyLocationChanged and the provider hooks, which update the cached location and coordinates.
 * removeListenerLocation stops updates and drops the LocationManager.
 */
package com.fenritec.screens.home.menu.parkingMaps.utils.tracker;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.fenritec.R;

public class GPSTrackerUtils extends Service implements LocationListenerUpdates.MyLocationListener {

    /**
     * Minimum movement in meters between GPS updates, passed to requestLocationUpdates.
     */
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;

    /**
     * Minimum interval in milliseconds: 1000 * 30 = 30000 ms, which is 30 seconds.
     */
    private static final long MIN_TIME_BW_UPDATES = 1000 * 30;

    private final FusedLocationProviderClient mFusedLocationProviderClient;

    private final LocationListenerUpdates mListener;

    private final OnLocationCheckPermission mListenerLocation;

    private final String TAG = GPSTrackerUtils.class.getSimpleName();

    protected LocationManager locationManager;

    /**
     * These flags are recomputed by checkLocationServices and cleared by removeListenerLocation.
     */
    boolean isGPSEnabled = false;
    boolean isNetworkEnabled = false;
    boolean canGetLocation = false;

    private final Context mContext;

    /**
     * Latest fix from either the fused last-location query or a GPS update; null until one
     * arrives.
     */
    private Location location;

    /**
     * Fallback coordinates that the getters return while no fix has been received.
     */
    private double latitude = 44.4268;
    private double longitude = 26.1025;


    public GPSTrackerUtils(Context context, OnLocationCheckPermission mCreate) {
        super();
        this.mContext = context;
        this.mListenerLocation = mCreate;
        // The fused client, the LocationManager and the listener wrapper are created once here;
        // nothing is requested until checkLocationServices runs.
        this.mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(mContext);
        this.locationManager = (LocationManager) mContext.getSystemService(LOCATION_SERVICE);
        this.mListener = new LocationListenerUpdates(this);
    }

    public boolean canGetLocation() {
        return this.canGetLocation;
    }

    public void checkLocationServices() {
        if (locationManager != null) {
            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }

        // Fine and coarse permission must both be granted for canGetLocation to become true;
        // either one alone leaves it false.
        boolean finePermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean coarsePermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        setCanGetLocation(finePermission && coarsePermission);

        // With both providers off, the dialog appears only when permissions are held; without them
        // the caller gets no callback at all.
        if (!isGPSEnabled && !isNetworkEnabled) {
            // no location provider is enabled
            if (canGetLocation())
                showSettingsAlert();
        } else {
            // Providers are on but a permission is missing, so the caller is asked to handle the
            // permission request.
            if (!canGetLocation()) {
                mListenerLocation.onLocationPermission();
            } else {
                // A cached fix skips all requests and goes straight to onLocationProvided.
                if (location == null) {
                    if (locationManager != null) {
                        // Clears any earlier registration of the same listener before it is
                        // registered again.
                        if (mListener != null)
                            locationManager.removeUpdates(mListener);
                        if (mListener != null)
                            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, mListener);

                        // The fused last-known fix can give a first position while GPS updates are
                        // pending; a failed task or a null result leaves location unset and sends
                        // no callback.
                        Task<Location> taskLocation = mFusedLocationProviderClient.getLastLocation();
                        taskLocation.addOnCompleteListener(task -> {
                            if (task.isSuccessful()) {
                                if (task.getResult() != null) {
                                    location = task.getResult();

                                    latitude = location.getLatitude();
                                    longitude = location.getLongitude();

                                    mListenerLocation.onLocationProvided();
                                }
                            }
                        });
                    }

                } else {
                    mListenerLocation.onLocationProvided();
                }
            }
        }
    }

    /**
     * Refreshes the stored latitude from the cached fix if one exists; otherwise returns the last
     * stored value or the initial fallback.
     */
    public double getLatitude() {
        if (location != null)
            latitude = location.getLatitude();

        return latitude;
    }

    public double getLongitude() {
        if (location != null)
            longitude = location.getLongitude();

        return longitude;
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onMyLocationChanged(Location location) {
        this.location = location;
        latitude = this.location.getLatitude();
        longitude = this.location.getLongitude();

        mListenerLocation.onLocationChanged(location);
    }

    /**
     * A disabled provider always shows the settings dialog, whatever the permission state.
     */
    @Override
    public void onMyProviderDisabled(String provider) {
        showSettingsAlert();
    }

    /**
     * Re-enabling a provider reruns the whole check, which may register for updates again.
     */
    @Override
    public void onMyProviderEnabled(String provider) {
        checkLocationServices();
    }

    /**
     * Drops the cached fix and unregisters the listener; latitude and longitude keep their last
     * values because they are not reset.
     */
    public void removeListenerLocation() {
        if (this.location != null)
            this.location = null;

        if (locationManager != null) {
            if (mListener != null)
                locationManager.removeUpdates(mListener);

            // The manager is not recreated afterwards, so later checkLocationServices calls leave
            // both provider flags false and can at most show the settings dialog.
            locationManager = null;

            isGPSEnabled = false;
            isNetworkEnabled = false;
            setCanGetLocation(false);
        }
    }

    public void setCanGetLocation(boolean canGetLocation) {
        this.canGetLocation = canGetLocation;
    }

    /**
     * The positive button only notifies the caller through onLocationCannotProvide; the dialog
     * itself opens no settings screen.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);

        alertDialog.setTitle("GPS settings");

        alertDialog.setMessage("GPS is not enabled. If you want to use this feature enable your GPS. Go to settings menu?");
        alertDialog.setPositiveButton("Settings", (dialog, which) -> mListenerLocation.onLocationCannotProvide());

        alertDialog.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());
        alertDialog.setIcon(R.drawable.ic_location_active);
        alertDialog.show();
    }

    /**
     * onLocationCannotProvide comes from the dialog's positive button, onLocationChanged from each
     * GPS update, onLocationPermission from a missing permission, and onLocationProvided from an
     * available fix.
     */
    public interface OnLocationCheckPermission {

        void onLocationCannotProvide();

        void onLocationChanged(Location location);

        void onLocationPermission();

        void onLocationProvided();
    }
}
