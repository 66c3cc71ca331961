/*
 * Models a panorama resource: its name, viewer URL, source type and processing state, plus links
 * to its mission and shot; processing starts as false.
 */
package com.vellalix.missionapp.data.networkmodels

import com.gustavofao.jsonapi.Annotations.Type
import com.gustavofao.jsonapi.Models.Resource

@Type("panoramas")
class NetworkPanorama : Resource() {

    var name: String? = null

    var viewer_url: String? = null

    var source_type: String? = null

    var processing: Boolean = false

    var processing_status: String? = null

    var mission: NetworkMission? = null

    var shot: NetworkShot? = null
}
