// Stand-in for the Places SDK's PlacesClient implementation: answers from the place list in
// places.json, beside this class on the classpath, instead of Google's servers.
package com.google.android.libraries.places;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * places.json is an array of places: {"id", "address" (the formatted address), "lat", "lng",
 * "components": [{"name", "types": [...]}]}. Every place in it is a street address, so both type
 * filters match all of them. Tasks complete at once; their listeners run on the main thread.
 */
public final class LocalPlacesClient implements PlacesClient {

    /** Google's autocomplete returns at most five predictions. */
    private static final int MAX_PREDICTIONS = 5;

    private static final class Entry {
        final String id;
        final String address;
        final LatLng latLng;
        final List<AddressComponent> components;

        Entry(String id, String address, LatLng latLng, List<AddressComponent> components) {
            this.id = id;
            this.address = address;
            this.latLng = latLng;
            this.components = components;
        }
    }

    private final List<Entry> entries = load();

    /**
     * Places whose formatted address contains the query, ignoring case, in file order. A null or
     * blank query matches nothing.
     */
    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
            FindAutocompletePredictionsRequest request) {
        List<AutocompletePrediction> predictions = new ArrayList<>();
        String query = request.getQuery() == null ? "" : request.getQuery().trim().toLowerCase(Locale.ROOT);
        if (!query.isEmpty()) {
            for (Entry entry : entries) {
                int start = entry.address.toLowerCase(Locale.ROOT).indexOf(query);
                // The first five matches are kept in file order, not ranked by relevance as
                // Google's service ranks them.
                if (start >= 0 && predictions.size() < MAX_PREDICTIONS) {
                    predictions.add(new AutocompletePrediction(entry.id, entry.address, start, start + query.length()));
                }
            }
        }
        TaskCompletionSource<FindAutocompletePredictionsResponse> source = new TaskCompletionSource<>();
        source.setResult(new FindAutocompletePredictionsResponse(predictions));
        return source.getTask();
    }

    /** The place with the request's id, with only the fields asked for; fails for an unknown id. */
    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        TaskCompletionSource<FetchPlaceResponse> source = new TaskCompletionSource<>();
        for (Entry entry : entries) {
            if (entry.id.equals(request.getPlaceId())) {
                List<Place.Field> fields = request.getPlaceFields();
                Place place = new Place(
                        fields.contains(Place.Field.ADDRESS_COMPONENTS) ? new AddressComponents(entry.components) : null,
                        fields.contains(Place.Field.LAT_LNG) ? entry.latLng : null);
                source.setResult(new FetchPlaceResponse(place));
                return source.getTask();
            }
        }
        // Google's client fails a fetch for an unknown id with an ApiException, not this
        // exception.
        source.setException(new IllegalArgumentException("No place with id " + request.getPlaceId()));
        return source.getTask();
    }

    private static List<Entry> load() {
        try (InputStream in = LocalPlacesClient.class.getResourceAsStream("places.json")) {
            if (in == null) {
                throw new IllegalStateException("places.json is not on the classpath");
            }
            JSONArray places = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            List<Entry> entries = new ArrayList<>();
            for (int i = 0; i < places.length(); i++) {
                JSONObject place = places.getJSONObject(i);
                List<AddressComponent> components = new ArrayList<>();
                JSONArray array = place.getJSONArray("components");
                for (int j = 0; j < array.length(); j++) {
                    JSONObject component = array.getJSONObject(j);
                    JSONArray typeArray = component.getJSONArray("types");
                    List<String> types = new ArrayList<>();
                    for (int k = 0; k < typeArray.length(); k++) {
                        types.add(typeArray.getString(k));
                    }
                    components.add(new AddressComponent(component.getString("name"), types));
                }
                entries.add(new Entry(place.getString("id"), place.getString("address"),
                        new LatLng(place.getDouble("lat"), place.getDouble("lng")), components));
            }
            return entries;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("places.json could not be read", e);
        }
    }
}
