/*
 * Holds one image as a JSON:API resource of type images, with size, GPS values, per-version URLs
 * and links to shares, mission and shot.
 */
package com.vellalix.missionapp.data.networkmodels

import com.gustavofao.jsonapi.Annotations.Type
import com.gustavofao.jsonapi.Models.JSONList
import com.gustavofao.jsonapi.Models.Resource

/**
 * Scalar fields default to empty strings, zero or false; only version_urls and the related
 * resources may be null.
 */
@Type("images")
class NetworkImage(
    var processing_status: String = "",
    var name: String = "",
    var url: String = "",
    var processing: Boolean = false,
    var source_type: String = "",
    var size: Int = 0,
    var height: Int = 0,
    var width: Int = 0,
    var resolution: Int = 0,
    var gps_latitude: String = "",
    var gps_longitude: String = "",
    var gps_altitude: String = "",
    var version_urls: Map<String, String>? = null,
    var shares: JSONList<NetworkShares>? = null,
    var mission: NetworkMission? = null,
    var shot: NetworkShot? = null
): Resource()
