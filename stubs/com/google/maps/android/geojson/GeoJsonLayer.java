// Stand-in for android-maps-utils 0.4's com.google.maps.android.geojson.GeoJsonLayer: parses a
// GeoJSON object into features and draws them on a GoogleMap.
package com.google.maps.android.geojson;

import android.util.Log;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a FeatureCollection, a single Feature or a bare geometry. Point and Polygon geometries are
 * understood; a feature with another geometry type keeps a null geometry and is not drawn. A
 * feature that cannot be parsed is skipped, and a document that cannot be parsed gives no
 * features; both are logged. Points are drawn as markers, polygons as polygons with their holes.
 */
public class GeoJsonLayer {

    private static final String TAG = "GeoJsonLayer";

    private final GoogleMap map;
    private final List<GeoJsonFeature> features;
    private boolean onMap;

    public GeoJsonLayer(GoogleMap map, JSONObject geoJson) {
        this.map = map;
        this.features = parse(geoJson);
    }

    /** The features in document order, then those added. */
    public Iterable<GeoJsonFeature> getFeatures() {
        return features;
    }

    /** Adds the feature, drawing it at once if the layer is already on the map. */
    public void addFeature(GeoJsonFeature feature) {
        features.add(feature);
        if (onMap) {
            draw(feature);
        }
    }

    /** Draws every feature; does nothing if the layer is already on the map. */
    public void addLayerToMap() {
        if (onMap) {
            return;
        }
        onMap = true;
        for (GeoJsonFeature feature : features) {
            draw(feature);
        }
    }

    private void draw(GeoJsonFeature feature) {
        GeoJsonGeometry geometry = feature.getGeometry();
        if (geometry instanceof GeoJsonPoint) {
            map.addMarker(new MarkerOptions()
                    .position(((GeoJsonPoint) geometry).getCoordinates())
                    .icon(feature.getPointStyle().getIcon()));
        } else if (geometry instanceof GeoJsonPolygon) {
            List<? extends List<LatLng>> rings = ((GeoJsonPolygon) geometry).getCoordinates();
            if (rings.isEmpty()) {
                return;
            }
            PolygonOptions options = new PolygonOptions()
                    .addAll(rings.get(0))
                    .fillColor(feature.getPolygonStyle().getFillColor())
                    .strokeColor(feature.getPolygonStyle().getStrokeColor());
            for (List<LatLng> hole : rings.subList(1, rings.size())) {
                options.addHole(hole);
            }
            map.addPolygon(options);
        }
    }

    private static List<GeoJsonFeature> parse(JSONObject geoJson) {
        List<GeoJsonFeature> features = new ArrayList<>();
        try {
            String type = geoJson.getString("type");
            if ("FeatureCollection".equals(type)) {
                JSONArray array = geoJson.getJSONArray("features");
                for (int i = 0; i < array.length(); i++) {
                    try {
                        features.add(parseFeature(array.getJSONObject(i)));
                    } catch (JSONException e) {
                        Log.w(TAG, "Feature could not be parsed", e);
                    }
                }
            } else if ("Feature".equals(type)) {
                features.add(parseFeature(geoJson));
            } else {
                GeoJsonGeometry geometry = parseGeometry(geoJson);
                if (geometry != null) {
                    features.add(new GeoJsonFeature(geometry, null, null, null));
                }
            }
        } catch (JSONException e) {
            Log.w(TAG, "GeoJSON could not be parsed", e);
        }
        return features;
    }

    private static GeoJsonFeature parseFeature(JSONObject json) throws JSONException {
        String id = json.has("id") ? json.getString("id") : null;
        GeoJsonGeometry geometry = json.isNull("geometry") ? null : parseGeometry(json.getJSONObject("geometry"));
        HashMap<String, String> properties = new HashMap<>();
        if (!json.isNull("properties")) {
            JSONObject object = json.getJSONObject("properties");
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                properties.put(key, object.isNull(key) ? null : object.getString(key));
            }
        }
        return new GeoJsonFeature(geometry, id, properties, null);
    }

    private static GeoJsonGeometry parseGeometry(JSONObject json) throws JSONException {
        String type = json.getString("type");
        if ("Point".equals(type)) {
            return new GeoJsonPoint(parseLatLng(json.getJSONArray("coordinates")));
        } else if ("Polygon".equals(type)) {
            JSONArray coordinates = json.getJSONArray("coordinates");
            List<List<LatLng>> rings = new ArrayList<>();
            for (int i = 0; i < coordinates.length(); i++) {
                JSONArray ring = coordinates.getJSONArray(i);
                List<LatLng> points = new ArrayList<>();
                for (int j = 0; j < ring.length(); j++) {
                    points.add(parseLatLng(ring.getJSONArray(j)));
                }
                rings.add(points);
            }
            return new GeoJsonPolygon(rings);
        }
        // Any other type gives null here, unlike the library, which also reads LineString, the
        // Multi types and GeometryCollection.
        return null;
    }

    /** GeoJSON positions are [longitude, latitude, optional altitude]. */
    private static LatLng parseLatLng(JSONArray position) throws JSONException {
        return new LatLng(position.getDouble(1), position.getDouble(0));
    }
}
