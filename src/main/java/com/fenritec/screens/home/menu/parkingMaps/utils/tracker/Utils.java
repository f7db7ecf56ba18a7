package com.fenritec.screens.home.menu.parkingMaps.utils.tracker;

import android.content.Context;
import android.location.Location;

import androidx.preference.PreferenceManager;

import com.fenritec.R;

import java.text.DateFormat;
import java.util.Date;

/**
 * Helpers of LocationUpdateServices: the "requesting updates" flag kept in the default shared
 * preferences (ParkingMapsActivity listens to them), and the texts of the service notification.
 */
class Utils {

    static final String KEY_REQUESTING_LOCATION_UPDATES = "requesting_location_updates";

    private Utils() {
    }

    /**
     * True while the app has asked for location updates; false until it first does.
     */
    static boolean requestingLocationUpdates(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(KEY_REQUESTING_LOCATION_UPDATES, false);
    }

    static void setRequestingLocationUpdates(Context context, boolean requestingLocationUpdates) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean(KEY_REQUESTING_LOCATION_UPDATES, requestingLocationUpdates)
                .apply();
    }

    /**
     * "(latitude, longitude)" of the fix, or "Unknown location" before the first one.
     */
    static String getLocationText(Location location) {
        return location == null ? "Unknown location" :
                "(" + location.getLatitude() + ", " + location.getLongitude() + ")";
    }

    static String getLocationTitle(Context context) {
        return context.getString(R.string.location_updated,
                DateFormat.getDateTimeInstance().format(new Date()));
    }
}
