// Stand-in for the Places SDK's com.google.android.libraries.places.api.Places: set-up and the
// client factory. The client searches the place list in places.json instead of Google's servers.
package com.google.android.libraries.places.api;

import android.content.Context;
import com.google.android.libraries.places.LocalPlacesClient;
import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {

    private static boolean initialized;

    private Places() {
    }

    /** The API key is not checked: no server is asked. */
    public static synchronized void initialize(Context context, String apiKey) {
        initialized = true;
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }

    /** Throws IllegalStateException before initialize. */
    public static synchronized PlacesClient createClient(Context context) {
        if (!initialized) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new LocalPlacesClient();
    }
}
