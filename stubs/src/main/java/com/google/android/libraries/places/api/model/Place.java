// Stand-in for the Google Places SDK's Place (see Places: answers from local data only). Holds
// just the fields the app asks for, plus the id and address that autocomplete matches on.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {

    public enum Field {
        ID,
        DISPLAY_NAME,
        FORMATTED_ADDRESS,
        LOCATION
    }

    private final String id;
    private final String displayName;
    private final String formattedAddress;
    private final LatLng location;

    private Place(Builder builder) {
        this.id = builder.id;
        this.displayName = builder.displayName;
        this.formattedAddress = builder.formattedAddress;
        this.location = builder.location;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public LatLng getLocation() {
        return location;
    }

    public static final class Builder {
        private String id;
        private String displayName;
        private String formattedAddress;
        private LatLng location;

        private Builder() {
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder setFormattedAddress(String formattedAddress) {
            this.formattedAddress = formattedAddress;
            return this;
        }

        public Builder setLocation(LatLng location) {
            this.location = location;
            return this;
        }

        public Place build() {
            return new Place(this);
        }
    }
}
