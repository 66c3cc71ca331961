/*
 * Models a notification resource. Title, body and meta carry no @SerialName, while the other
 * attributes are mapped to their snake_case names. Icon URLs stay raw JSON objects, and meta is an
 * untyped map.
 */
package com.vellalix.missionapp.data.networkmodels

import com.gustavofao.jsonapi.Annotations.SerialName
import com.gustavofao.jsonapi.Annotations.Type
import com.gustavofao.jsonapi.Models.Resource

import org.json.JSONObject

@Type("notifications")
class NetworkNotification(
    var title: String? = null,
    var body: String? = null,
    @SerialName("icon_urls") var iconUrls: List<JSONObject>? = null,
    @SerialName("app_route_url") var appRouteUrl: String? = null,
    @SerialName("read_status") var readStatus: String? = null,
    @SerialName("created_at") var createdAt: String? = null,
    @SerialName("notification_type") var notificationType: String? = null,
    var meta: Map<*, *>? = null
): Resource() {
}
