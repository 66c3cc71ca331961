/*
 * Draws a mission's GeoJSON location on a Google map: it colours area polygons by their "type"
 * property, puts numbered icon markers on points of interest and area centers, fits the camera to
 * what was drawn, and shows a feature's name and notes when its marker is tapped. setMission and
 * onMapReady both call updateMap, which draws only once both the map and the mission are present,
 * so whichever arrives second triggers the first drawing. updateMap runs setLayerStyles,
 * addCenterMarker and getFeatureBounds in that order on one GeoJsonLayer. featureMap is filled
 * while styling and read by showBubble on marker taps.
 */
package com.vellalix.missionapp.component

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.vellalix.missionapp.presentation.vmmodels.VMMission
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapFragment
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.geojson.GeoJsonFeature
import com.google.maps.android.geojson.GeoJsonLayer
import com.google.maps.android.geojson.GeoJsonPoint
import com.google.maps.android.geojson.GeoJsonPointStyle
import com.google.maps.android.geojson.GeoJsonPolygon
import com.google.maps.android.geojson.GeoJsonPolygonStyle

import vellalix.missionapp.presentation.R

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

class MissionMapFragment : MapFragment(), GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, OnMapReadyCallback {

    /**
     * Set by createStyles in onViewCreated before getMapAsync is called, so they exist by the time
     * onMapReady reaches setLayerStyles.
     */
    private lateinit var noFlyZoneStyle: GeoJsonPolygonStyle
    private lateinit var propertyAreaStyle: GeoJsonPolygonStyle

    private lateinit var googleApiClient: GoogleApiClient
    private var googleMap: GoogleMap? = null
    private var mission: VMMission? = null
    private var onMapClickListener: GoogleMap.OnMapClickListener? = null

    private val NOFLYZONE = "No Fly Zone"
    private val PROPERTYAREA = "Property Area"
    private val POINTOFINTEREST = "Point of Interest"

    private var mapType = GoogleMap.MAP_TYPE_NORMAL

    /**
     * Maps a marker position to the feature whose name and notes that marker shows; for an area
     * with a center, the key is the center point and the value is the area polygon.
     */
    private val featureMap = HashMap<LatLng, GeoJsonFeature>()

    /**
     * createStyles must run before getMapAsync, because the map callback draws with those styles.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        createStyles()
        googleApiClient = GoogleApiClient.Builder(view.context).addApi(LocationServices.API).build()
        googleApiClient.registerConnectionFailedListener(this)
        googleApiClient.registerConnectionCallbacks(this)
        googleApiClient.connect()
        getMapAsync(this)
    }

    /**
     * Reconnects the client that onStop disconnected.
     */
    override fun onStart() {
        super.onStart()
        googleApiClient.connect()
    }

    override fun onStop() {
        super.onStop()
        if (googleApiClient.isConnected) {
            googleApiClient.disconnect()
        }
    }

    /**
     * If the map is not ready yet, updateMap returns early and onMapReady draws this mission
     * later.
     */
    fun setMission(mission: VMMission?) {
        this.mission = mission
        updateMap()
    }

    private fun updateMap() {
        if (this.googleMap == null || this.mission == null) {
            return
        }
        // Local copies of the mutable properties let Kotlin smart-cast them to non-null.
        val googleMap = this.googleMap
        val mission = this.mission

        if (googleMap == null || mission == null) {
            return
        }
        googleMap.mapType = mapType
        // A mission without a location returns before clearing, so the previous drawing stays on
        // the map.
        val location = mission.location ?: return
        // Each call draws the mission afresh, so what an earlier mission drew is cleared first.
        googleMap.clear()
        featureMap.clear()
        val layer = GeoJsonLayer(googleMap, location.geoJson)

        // Styling runs before the layer is added, so the center markers it queues are already in
        // the layer when it is drawn.
        setLayerStyles(layer)

        layer.addLayerToMap()

        // Checked after styling, so the center markers added there count as features.
        val hasNoFeatures = addCenterMarker(layer)

        // Obtain the bounds of the Geo JSON feature
        val bounds = getFeatureBounds(layer)
        // Move the map camera to the bounds
        if (bounds != null) {
            // Fits the bounds into a 1000 by 1000 pixel view with 100 pixels of padding.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 1000, 1000, 100))
        }

        // Move the map camera to a zoom level which matches the current mission location.
        if (hasNoFeatures)
            // With no features, the bounds cover only the single mission pin, so a fixed zoom of
            // 16 replaces the degenerate fit.
            googleMap.moveCamera(CameraUpdateFactory.zoomTo(16.0f))

        googleMap.setOnMarkerClickListener(object : GoogleMap.OnMarkerClickListener {
            override fun onMarkerClick(marker: Marker): Boolean {
                this@MissionMapFragment.showBubble(marker)
                // Returning false keeps the map's default marker handling after the title and
                // snippet are set.
                return false
            }
        })
    }

    /**
     * Returns false on the first feature found; otherwise it adds the mission pin and returns
     * true, even when the mission or its location is null and nothing is added.
     */
    private fun addCenterMarker(layer: GeoJsonLayer): Boolean {
        for (f in layer.getFeatures()) {
            return false
        }
        // No features were found, add a marker where the mission is located
        if (this.mission != null) {
            if (this.mission!!.location != null) {
                val latLng = this.mission!!.location!!.getLatLng()
                val point = GeoJsonPoint(latLng)
                // No properties and no featureMap entry, so tapping this pin shows no name or
                // notes.
                val missionMarker = GeoJsonFeature(point, "", null, null)
                val pointStyle = GeoJsonPointStyle()
                pointStyle.setIcon(BitmapDescriptorFactory.fromResource(this.mission!!.mapPin))
                missionMarker.pointStyle = pointStyle
                layer.addFeature(missionMarker)
                layer.addLayerToMap()
            }
        }
        return true
    }

    /**
     * Looks up the feature by exact marker position; a marker with no entry, such as the mission
     * pin, gets no title or snippet.
     */
    internal fun showBubble(marker: Marker) {
        val feature = this.featureMap[marker.position]
        if (feature != null) {
            marker.title = feature.getProperty("name")
            marker.snippet = feature.getProperty("notes")
            marker.showInfoWindow()
        }
        return
    }

    private fun setLayerStyles(layer: GeoJsonLayer) {
        val missionIterator = layer.features.iterator()
        // New center markers are collected here and added after the loop, so the loop never walks
        // the markers it creates.
        val missionMarkersToAdd: MutableList<GeoJsonFeature> = mutableListOf()

        for (feature in missionIterator) {
            // The feature id picks the note icon; for example, id "3" gives icon 3, while "abc" is
            // logged and falls back to 1.
            var id = 1 // default
            val type = feature.getProperty("type")
            val featureID = feature.getId()
            try {
                id = featureID.toInt()
            } catch (e: NumberFormatException) {
                Timber.e("NumberFormatException: $featureID")
            }

            // Points of interest are themselves markers, so they skip the center handling below.
            if (this.POINTOFINTEREST == type) {
                // If Placed Note
                val pointStyle = GeoJsonPointStyle()
                pointStyle.setIcon(getNoteIcon(id))
                feature.pointStyle = pointStyle
                // Assumes a point of interest has point geometry; its own position becomes the
                // featureMap key.
                val coordinates = (feature.getGeometry() as GeoJsonPoint).getCoordinates()
                featureMap.put(coordinates, feature)
                continue
            } else if (PROPERTYAREA == type) {
                feature.polygonStyle = this.propertyAreaStyle
            } else if (NOFLYZONE == type) {
                feature.polygonStyle = this.noFlyZoneStyle
            }
            try {
                // "center" holds a JSON object string with numeric "lat" and "lng" fields.
                val centerProp = feature.getProperty("center")
                if (centerProp != null) {
                    val centerObject = JSONObject(centerProp)
                    // Create Marker Here
                    val lat = centerObject.get("lat") as Double
                    val lng = centerObject.get("lng") as Double
                    val center = LatLng(lat, lng)
                    val centerFeature = GeoJsonPoint(center)
                    // The marker's id is the note id as text, and its icon matches the area's note
                    // icon.
                    val newFeature = GeoJsonFeature(centerFeature, "" + id, null, null)
                    val centerStyle = GeoJsonPointStyle()
                    centerStyle.setIcon(getNoteIcon(id))
                    newFeature.pointStyle = centerStyle
                    missionMarkersToAdd.add(newFeature)
                    // Keyed by the center but storing the area feature, so tapping the center
                    // marker shows the area's name and notes.
                    featureMap.put(center, feature)
                }
            } catch (je: JSONException) {
                Timber.e(je)
            }
        }
        for (missionMarker in missionMarkersToAdd) {
            layer.addFeature(missionMarker)
        }
    }

    // Colors the Marker based on the corresponding note id.
    private fun getNoteIcon(id: Int): BitmapDescriptor {
        val drawableId: Int

        // Ids 1 to 8 each get their own icon; every other value, including 0, negatives and 9 or
        // more, gets icon 9.
        when (id) {
            1 -> drawableId = R.drawable.client_note_icon_1
            2 -> drawableId = R.drawable.client_note_icon_2
            3 -> drawableId = R.drawable.client_note_icon_3
            4 -> drawableId = R.drawable.client_note_icon_4
            5 -> drawableId = R.drawable.client_note_icon_5
            6 -> drawableId = R.drawable.client_note_icon_6
            7 -> drawableId = R.drawable.client_note_icon_7
            8 -> drawableId = R.drawable.client_note_icon_8
            else -> drawableId = R.drawable.client_note_icon_9
        }
        return BitmapDescriptorFactory.fromResource(drawableId)
    }

    /**
     * Grows one bounding box over every Polygon vertex and Point in the layer; other geometry
     * types are ignored, and null is returned when nothing was included, since a LatLngBounds
     * builder cannot build from zero points.
     */
    private fun getFeatureBounds(layer: GeoJsonLayer): LatLngBounds? {
        val builder = LatLngBounds.builder()
        var hasCoordinates = false
        for (feature in layer.getFeatures()) {
            if (feature.hasGeometry()) {
                val geometry = feature.getGeometry()
                when (geometry.type) {
                    "Polygon" -> {
                        val polygon = geometry as GeoJsonPolygon
                        // A polygon's coordinates are a list of rings, the outer boundary and any
                        // holes, and every vertex of each ring is included.
                        for (listLatLng in polygon.getCoordinates()) {
                            for (latLng in listLatLng) {
                                builder.include(latLng)
                                hasCoordinates = true
                            }
                        }
                    }
                    "Point" -> {
                        val point = geometry as GeoJsonPoint
                        builder.include(point.getCoordinates())
                        hasCoordinates = true
                    }
                }
            }
        }
        var bounds: LatLngBounds? = null
        if (hasCoordinates) {
            bounds = builder.build()
        }
        return bounds
    }

    override fun onConnected(bundle: Bundle?) {}

    override fun onConnectionSuspended(cause: Int) {}

    override fun onConnectionFailed(connectionResult: ConnectionResult) {}

    /**
     * Applies the chosen map type and any stored click listener, then draws a mission that was set
     * before the map was ready.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.mapType = mapType
        // A listener set before the map is ready is kept and attached here; one set afterwards is
        // attached by setOnMapClickListener.
        if (this.onMapClickListener != null) {
            this.googleMap!!.setOnMapClickListener(this.onMapClickListener)
        }
        updateMap()
    }

    private fun createStyles() {
        propertyAreaStyle = GeoJsonPolygonStyle()
        // Uses the hosting activity as the context for colours, so this needs the fragment to be
        // attached.
        propertyAreaStyle.fillColor = ContextCompat.getColor(activity, R.color.propertyBlueTrans)
        propertyAreaStyle.strokeColor = ContextCompat.getColor(activity, R.color.propertyBlue)

        noFlyZoneStyle = GeoJsonPolygonStyle()
        noFlyZoneStyle.fillColor = ContextCompat.getColor(activity, R.color.noflyRedTrans)
        noFlyZoneStyle.strokeColor = ContextCompat.getColor(activity, R.color.brandOrange)
    }

    /**
     * Stored as well as applied, so a listener set before the map is ready is attached in
     * onMapReady.
     */
    fun setOnMapClickListener(onMapClickListener: GoogleMap.OnMapClickListener) {
        this.onMapClickListener = onMapClickListener
        googleMap?.setOnMapClickListener(onMapClickListener)
    }

    /**
     * Stored so that onMapReady and every redraw in updateMap apply it again; it is applied at
     * once only if the map already exists.
     */
    fun setMapType(mapType: Int) {
        this.mapType = mapType
        if (this.googleMap != null) {
            this.googleMap!!.mapType = mapType
        }
    }
}
