// Stand-in for the Google Places SDK's FetchPlaceResponse (see Places: a fetch always fails, so
// none is made).
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

public abstract class FetchPlaceResponse {

    public abstract Place getPlace();
}
