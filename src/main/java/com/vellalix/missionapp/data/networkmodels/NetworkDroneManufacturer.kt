package com.vellalix.missionapp.data.networkmodels

import com.gustavofao.jsonapi.Annotations.Type
import com.gustavofao.jsonapi.Models.Resource

/**
 * JSON:API resource for a drone manufacturer, holding only a nullable name.
 */
@Type("drone_manufacturers")
class NetworkDroneManufacturer(var name: String? = null) : Resource()
