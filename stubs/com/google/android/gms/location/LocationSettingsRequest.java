// Stand-in for Google Play services' com.google.android.gms.location.LocationSettingsRequest: the
// location requests whose settings SettingsApi checks.
package com.google.android.gms.location;

/**
 * SettingsApi here looks only at whether a GPS or network provider is on, so what the builder is
 * given does not change the answer.
 */
public final class LocationSettingsRequest {

    public static final class Builder {

        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public Builder setAlwaysShow(boolean show) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }

    private LocationSettingsRequest() {
    }
}
