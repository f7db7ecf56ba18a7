// Stand-in for the Google Places SDK (com.google.android.libraries.places:places), which no
// registry serves. It asks no server: the client it makes answers autocomplete and place fetches
// from the places it is given through setPlaces (none by default, so it finds nothing).
// Only the members that the parking screens call, plus setPlaces.
package com.google.android.libraries.places.api;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class Places {

    /** Status code the SDK gives for an unknown place id. */
    private static final int NOT_FOUND = 9012;

    private static volatile String apiKey;
    private static volatile List<Place> places = Collections.emptyList();

    private Places() {
    }

    public static void initialize(Context context, String key) {
        if (context == null) {
            throw new NullPointerException("Context must not be null.");
        }
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("API Key must not be null or empty.");
        }
        apiKey = key;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }

    public static PlacesClient createClient(Context context) {
        if (!isInitialized()) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new LocalPlacesClient();
    }

    /** The places every client answers from (stand-in only; the real SDK asks Google's servers). */
    public static void setPlaces(List<Place> known) {
        places = known == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<>(known));
    }

    private static final class LocalPlacesClient implements PlacesClient {

        @Override
        public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
            List<AutocompletePrediction> found = new ArrayList<>();
            String query = request.getQuery() == null ? "" : request.getQuery().trim();
            if (!query.isEmpty()) {
                String needle = query.toLowerCase(Locale.ROOT);
                for (Place place : places) {
                    if (contains(place.getDisplayName(), needle) || contains(place.getFormattedAddress(), needle)) {
                        found.add(new AutocompletePrediction(place.getId(), place.getDisplayName(),
                                place.getFormattedAddress(), query));
                    }
                }
            }
            return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(found));
        }

        @Override
        public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
            for (Place place : places) {
                if (place.getId() != null && place.getId().equals(request.getPlaceId())) {
                    return Tasks.forResult(FetchPlaceResponse.newInstance(onlyFields(place, request.getPlaceFields())));
                }
            }
            return Tasks.forException(new ApiException(new Status(NOT_FOUND, "NOT_FOUND")));
        }

        /** Like the SDK, a fetched place carries only the fields that were asked for. */
        private static Place onlyFields(Place place, List<Place.Field> fields) {
            Place.Builder builder = Place.builder();
            if (fields.contains(Place.Field.ID)) {
                builder.setId(place.getId());
            }
            if (fields.contains(Place.Field.DISPLAY_NAME)) {
                builder.setDisplayName(place.getDisplayName());
            }
            if (fields.contains(Place.Field.FORMATTED_ADDRESS)) {
                builder.setFormattedAddress(place.getFormattedAddress());
            }
            if (fields.contains(Place.Field.LOCATION)) {
                builder.setLocation(place.getLocation());
            }
            return builder.build();
        }

        private static boolean contains(String text, String needle) {
            return text != null && text.toLowerCase(Locale.ROOT).contains(needle);
        }
    }
}
