package com.vellalix.missionapp.presentation.vmmodels

import com.google.android.gms.maps.model.LatLng

import java.io.Serializable

import org.joda.time.DateTimeZone
import org.json.JSONArray
import org.json.JSONObject

/**
 * Serializable so it can travel inside a VMMission. properties holds the location's GeoJSON
 * FeatureCollection as flattened by the JSON:API parser: "type" and "features", the latter the
 * JSON text of the features array. streetNumber and streetInfo are only set by the geocoder.
 */
class VMLocation(
        var address: String = "",
        val address2: String = "",
        var city: String = "",
        var country: String = "",
        val formattedAddress: String = "",
        var latitude: Double = 0.0,
        var longitude: Double = 0.0,
        val name: String = "",
        var postalCode: String = "",
        val properties: HashMap<String, String>? = null,
        var state: String = "",
        val timezoneId: String = "",
        val airmapAuthorization: String = ""
) : Serializable {

    var streetNumber: String? = null
    var streetInfo: String? = null

    // The location's own name, such as "Riverside Plaza", or null when it has none.
    val descriptiveName: String? get() = name.takeIf { it.isNotBlank() }

    // Null for a blank or unknown zone id, so callers fall back to the device zone.
    val timezone: DateTimeZone? get() {
        if (timezoneId.isBlank()) return null
        return try { DateTimeZone.forID(timezoneId) } catch (e: IllegalArgumentException) { null }
    }

    // Rebuilt on every read because JSONObject is not Serializable. Without features it is an
    // empty FeatureCollection.
    val geoJson: JSONObject get() = JSONObject()
            .put("type", properties?.get("type") ?: "FeatureCollection")
            .put("features", properties?.get("features")?.let { JSONArray(it) } ?: JSONArray())

    // The server's formatted address, or else one built from the parts, for example
    // "12 Main St, Austin, TX 78701". Blank parts are left out.
    fun formattedAddress(): String {
        // Inside the class the bare name is the property, not this function.
        if (formattedAddress.isNotBlank()) return formattedAddress
        // State "TX" with a blank postal code gives "TX"; with both blank the empty result is
        // dropped by the filter below.
        val statePostalCode = listOf(state, postalCode).filter { it.isNotBlank() }.joinToString(" ")
        // With every part blank the result is an empty string.
        return listOf(address, city, statePostalCode).filter { it.isNotBlank() }.joinToString(", ")
    }

    /**
     * LatLng clamps latitude to -90..90 and wraps longitude, so the 0.0 defaults give the point
     * 0,0.
     */
    fun getLatLng(): LatLng { return LatLng(latitude, longitude) }
}
