/*
 * Opens turn-by-turn navigation in the Google Maps app toward a given point. A short error toast
 * is shown when the point is rejected or when no activity can handle the request.
 */
package com.fenritec.screens.home.menu.parkingMaps;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.fenritec.R;

public class InitializeMaps {


        public static void initializeMaps(Context context) {
        }
    public static void onClickNavigate(double latitude, double longitude, String mode, Context contextParam) {
        // Define center of map area
        LatLng center = new LatLng(latitude,longitude);

        // A coordinate of exactly 0 on either axis counts as no location. For example, latitude
        // 0.0 with longitude 19.5 goes straight to the error toast.
        if (center.latitude != 0 && center.longitude != 0) {

            // With latitude 45.0, longitude 19.5 and mode m, the URI is
            // google.navigation:q=45.0,19.5&mode=m; mode is appended without encoding.
            Uri navigationIntentUri = Uri.parse("google.navigation:q=" + center.latitude + "," + center.longitude + "&mode=" + mode);//creating intent with latlng
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, navigationIntentUri);
            // Pinning the package lets only Google Maps answer; if that app is absent,
            // startActivity throws ActivityNotFoundException, which is caught below.
            mapIntent.setPackage("com.google.android.apps.maps");

            try {
                contextParam.startActivity(mapIntent);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(contextParam, contextParam.getResources().getString(R.string.nav_request_error), Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(contextParam, contextParam.getResources().getString(R.string.nav_request_error), Toast.LENGTH_SHORT).show();
        }
    }
}
