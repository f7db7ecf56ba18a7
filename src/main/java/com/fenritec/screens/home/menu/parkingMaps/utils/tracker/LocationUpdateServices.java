/*
 * Runs as a bound and started Android service that requests high-accuracy fused location updates,
 * keeps the latest fix and rebroadcasts each one in-process through LocalBroadcastManager. Clients
 * bind through LocalBinder, call getService() and then requestLocationUpdates(), which also starts
 * the service and saves the requesting flag through Utils. When the last client unbinds outside a
 * configuration change while that flag is set, the service enters the foreground with an ongoing
 * notification showing the latest location. Binding or rebinding takes it out of the foreground
 * again. It can also check whether GPS or network location is enabled and show a dialog that
 * reports the user's choice through GPSDisabledCheck.
 */
package com.fenritec.screens.home.menu.parkingMaps.utils.tracker;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.fenritec.R;
import com.fenritec.prefs.PrefsManager;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.view.CustomDialogGps;

public class LocationUpdateServices extends Service {

    /**
     * Channel ID shared by getNotification and the channel created in onCreate; on Android O and
     * later the two must match for the notification to be posted.
     */
    private static final String CHANNEL_ID = "channel_01";

    private static final String PACKAGE_NAME = "com.fenritec.utils.tracker";

    private static final String TAG = LocationUpdateServices.class.getSimpleName();

    /**
     * Action and extra key of the local broadcast sent in onNewLocation; receivers register for
     * ACTION_BROADCAST and read the Location stored under EXTRA_LOCATION.
     */
    public static final String ACTION_BROADCAST = PACKAGE_NAME + ".broadcast";
    public static final String EXTRA_LOCATION = PACKAGE_NAME + ".location";

    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 5000;

    /**
     * Half the update interval, 5000 / 2 = 2500 ms, the shortest gap the fused client may use
     * between delivered fixes.
     */
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
            UPDATE_INTERVAL_IN_MILLISECONDS / 2;

    /**
     * The same ID is used for startForeground and for notify, so each new fix replaces the
     * foreground notification instead of adding another one.
     */
    private static final int NOTIFICATION_ID = 123456789;
    private final IBinder mBinder = new LocalBinder();
    /**
     * Set in onConfigurationChanged and cleared on bind and rebind; onUnbind reads it so an unbind
     * caused by a configuration change does not push the service into the foreground.
     */
    private boolean mChangingConfiguration = false;
    private NotificationManager mNotificationManager;
    private LocationRequest mLocationRequest;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback mLocationCallback;
    private Handler mServiceHandler;
    /**
     * Set true in showSettingsAlert and cleared only through the dialog's cancel path or
     * setDialogShown.
     */
    private boolean isDialogShown;
    private GPSDisabledCheck gpsActive;

    /**
     * Latest fix, written by getLastLocation and onNewLocation and read by getNotification; null
     * until one of them sets it.
     */
    private Location mLocation;

    public LocationUpdateServices() {
    }

    private void createLocationRequest() {
        // High accuracy with a 5000 ms interval and a 2500 ms minimum; the first update is not
        // held back waiting for an accurate fix.
        mLocationRequest = new LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, UPDATE_INTERVAL_IN_MILLISECONDS)
                .setWaitForAccurateLocation(false)
                .setMinUpdateIntervalMillis(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS)
                .setIntervalMillis(UPDATE_INTERVAL_IN_MILLISECONDS)
                .build();
    }

    @NonNull
    private CustomDialogGps getCustomDialogGps(GPSDisabledCheck gpsActive, Context context) {

        // Builds the dialog without showing it; showSettingsAlert calls show().
        CustomDialogGps mAlertDialog = new CustomDialogGps(context);
        // Setting Dialog Title
        mAlertDialog.setTitleAndInfo(context.getResources().getString(R.string.gps_not_enabled_title)
                , context.getResources().getString(R.string.info_gps_action_parking));
        mAlertDialog.setButtonAllowText(context.getResources().getString(R.string.open_location_settings));

        // On pressing Settings button
        mAlertDialog.setmListener(new CustomDialogGps.OnGpsListener() {
            // Cancel clears the shown flag before notifying the callback; a null callback is
            // skipped.
            @Override
            public void onCancel() {
                setDialogShown(false);
                if (gpsActive != null) {
                    gpsActive.cancelGps();
                }
            }

            // OK only notifies the callback and leaves the shown flag set.
            @Override
            public void onOk() {
                if (gpsActive != null) {
                    gpsActive.isGpsActive();
                }
            }
        });
        return mAlertDialog;
    }

    private Notification getNotification() {

        // The text is built from mLocation, so callers store the new fix before calling this.
        String text = Utils.getLocationText(mLocation);

        // Ongoing high-priority notification stamped with the current time, used both by
        // startForeground and by the per-fix refresh.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setContentText(text)
                .setContentTitle(Utils.getLocationTitle(this))
                .setOngoing(true)
                .setPriority(Notification.PRIORITY_HIGH)
                .setSmallIcon(R.drawable.ic_notification)
                .setTicker(text)
                .setWhen(System.currentTimeMillis());

        // Set the Channel ID for Android O.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(CHANNEL_ID); // Channel ID
        }

        return builder.build();
    }

    private void onNewLocation(Location location) {

        // Stored first so the notification built below shows this location.
        mLocation = location;

        Intent intent = new Intent(ACTION_BROADCAST);
        intent.putExtra(EXTRA_LOCATION, location);
        // Delivered through LocalBroadcastManager, so only receivers registered with it inside
        // this app get the fix.
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);

        // The notification is refreshed only while the service runs in the foreground; while a
        // client is bound, fixes go out by broadcast alone.
        if (serviceIsRunningInForeground(this)) {
            mNotificationManager.notify(NOTIFICATION_ID, getNotification());
        }
    }

    public void getLastLocation() {
        try {
            // Runs asynchronously: the listener later forwards a non-null result through
            // onNewLocation, which also broadcasts it, while a failed task or null result changes
            // nothing.
            mFusedLocationClient.getLastLocation()
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful() && task.getResult() != null) {
                            mLocation = task.getResult();
                            onNewLocation(mLocation);
                        }
                    });
        } catch (SecurityException e) {

            // If the call throws SecurityException, a fixed coordinate pair is stored as mLocation
            // without being broadcast, and both saved coordinate preferences are set to "0".
            mLocation = new Location("");
            mLocation.setLatitude(44.4268D);
            mLocation.setLongitude(26.1025D);

            PrefsManager.getInstance(LocationUpdateServices.this).setKeyLatitude("0");
            PrefsManager.getInstance(LocationUpdateServices.this).setKeyLongitude("0");

            ExceptionHandler.logD(TAG, e);
        }
    }

    public boolean isDialogShown() {
        return isDialogShown;
    }

    /**
     * True when either the GPS or the network provider is enabled; false only when both are off.
     */
    public boolean isLocationServicesEnabled() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A client is bound, so the service leaves the foreground and removes its notification.
        stopForeground(true);
        mChangingConfiguration = false;
        return mBinder;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Marks the next unbind as part of the client's configuration change, so onUnbind skips
        // going to the foreground.
        mChangingConfiguration = true;
    }

    @Override
    public void onCreate() {
        // The client and callback are created before getLastLocation, which needs the client; the
        // callback forwards each result's last location to onNewLocation.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {
                super.onLocationResult(locationResult);
                onNewLocation(locationResult.getLastLocation());
            }
        };

        createLocationRequest();
        getLastLocation();

        // Background looper thread behind mServiceHandler, whose pending messages onDestroy
        // clears.
        HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        mServiceHandler = new Handler(handlerThread.getLooper());
        mNotificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);

        // The channel has to exist before startForeground or notify posts a notification on
        // Android O and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel =
                    new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);

            mNotificationManager.createNotificationChannel(mChannel);
        }
    }

    @Override
    public void onDestroy() {
        // Removal works by passing the same callback object that requestLocationUpdates
        // registered.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        mServiceHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRebind(Intent intent) {
        stopForeground(true);
        mChangingConfiguration = false;
        super.onRebind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {

        // While updates are requested, the last client leaving (not a configuration change) puts
        // the service in the foreground with its notification.
        if (!mChangingConfiguration && Utils.requestingLocationUpdates(this)) {
            startForeground(NOTIFICATION_ID, getNotification());
        }

        // Returning true makes the system call onRebind, not onBind, when a client binds again,
        // and that path also leaves the foreground.
        return true;
    }

    public void requestLocationUpdates() {
        // Starting the service as well as binding it keeps it running after the last client
        // unbinds, so it can move to the foreground.
        startService(new Intent(getApplicationContext(), LocationUpdateServices.class));

        // Saved before the request and reset to false if it throws SecurityException, which is the
        // flag onUnbind checks.
        Utils.setRequestingLocationUpdates(this, true);
        try {
            // Results are delivered on the calling thread's looper.
            mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback,
                    Looper.myLooper());
        } catch (SecurityException unlikely) {
            Utils.setRequestingLocationUpdates(this, false);
        }
    }

    public boolean serviceIsRunningInForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE);
        // Scans running services for an entry whose class name equals this class; true if any
        // match is flagged foreground, false if none is.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(
                Integer.MAX_VALUE)) {
            if (getClass().getName().equals(service.service.getClassName())) {
                if (service.foreground) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setDialogShown(boolean dialogShown) {
        isDialogShown = dialogShown;
    }

    public void showSettingsAlert(Context context, GPSDisabledCheck gpsActive) {

        try {
            // The flag is set before the dialog is built, so it remains true if building or
            // showing throws; only the exception message is logged.
            setDialogShown(true);
            CustomDialogGps mAlertDialog = getCustomDialogGps(gpsActive, context);
            mAlertDialog.show();
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e.getMessage());
        }
    }

    /**
     * Receives the dialog's choices: isGpsActive on OK, cancelGps on cancel.
     */
    public interface GPSDisabledCheck {
        void isGpsActive();

        void cancelGps();
    }

    /**
     * Returned from onBind so a client in the same process can get this service instance and call
     * its methods directly.
     */
    public class LocalBinder extends Binder {
        public LocationUpdateServices getService() {
            return LocationUpdateServices.this;
        }
    }

}
