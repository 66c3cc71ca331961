/*
 * Represents a named address with coordinates as a JSON:API resource of type locations.
 */
package com.vellalix.missionapp.data.networkmodels

import com.gustavofao.jsonapi.Annotations.Type
import com.gustavofao.jsonapi.Models.Resource

/**
 * Coordinates default to 0.0, so an unset location reads as 0, 0; only properties may be null.
 */
@Type("locations")
class NetworkLocation(
    var address: String = "",
    var address2: String = "",
    var city: String = "",
    var country: String = "",
    var formatted_address: String = "",
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var name: String = "",
    var postal_code: String = "",
    var properties: Map<String,String>? = null,
    var state: String = "",
    var timezone_id: String = "",
    var airmap_authorization: String = ""
) : Resource()
