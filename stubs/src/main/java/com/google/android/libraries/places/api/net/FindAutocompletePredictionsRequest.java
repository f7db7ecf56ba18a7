// Stand-in for the Google Places SDK's FindAutocompletePredictionsRequest (see Places: it finds no
// prediction, so the request keeps nothing).
package com.google.android.libraries.places.api.net;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;

import java.util.List;

/**
 * Every builder setter ignores its argument and build() returns an empty request, unlike the
 * Places SDK, whose request keeps query, origin, countries and token.
 */
public final class FindAutocompletePredictionsRequest {

    private FindAutocompletePredictionsRequest() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private Builder() {
        }

        public Builder setQuery(String query) {
            return this;
        }

        public Builder setOrigin(LatLng origin) {
            return this;
        }

        public Builder setCountries(List<String> countries) {
            return this;
        }

        public Builder setSessionToken(AutocompleteSessionToken sessionToken) {
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest();
        }
    }
}
