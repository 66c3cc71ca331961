/*
 * Models a JSON:API resource of type "videos". Every field has a default, so it can be built
 * empty, and it can link to related shares, mission and shot resources.
 */
package com.vellalix.missionapp.data.networkmodels

import com.gustavofao.jsonapi.Annotations.Type
import com.gustavofao.jsonapi.Models.JSONList
import com.gustavofao.jsonapi.Models.Resource

@Type("videos")
class NetworkVideo(var processing_status: String = "",
                   var name: String = "",
                   var url: String = "",
                   var processing: Boolean = false,
                   var source_type: String = "",
                   var size: Int = 0,
                   var version_urls: Map<String, String>? = null,
                   var shares: JSONList<NetworkShares>? = null,
                   var mission: NetworkMission? = null,
                   var shot: NetworkShot? = null) : Resource()
