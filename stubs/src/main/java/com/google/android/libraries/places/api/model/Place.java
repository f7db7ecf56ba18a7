// Stand-in for the Google Places SDK's Place (see Places: it knows no place, so none is made).
// Just the field names and the getter that the app uses.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public abstract class Place {

    public enum Field {
        DISPLAY_NAME,
        LOCATION
    }

    public abstract LatLng getLocation();
}
