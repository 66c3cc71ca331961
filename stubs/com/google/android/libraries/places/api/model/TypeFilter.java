// Stand-in for the Places SDK's com.google.android.libraries.places.api.model.TypeFilter: the kind
// of place an autocomplete query asks for.
package com.google.android.libraries.places.api.model;

/**
 * Only two values are kept, while the SDK also has CITIES, ESTABLISHMENT and REGIONS.
 */
public enum TypeFilter {
    /** Places with a precise street address. */
    ADDRESS,
    /** Geocoding results: addresses and areas such as cities. */
    GEOCODE
}
