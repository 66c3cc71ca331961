/*
 * JSON:API resource for a drone model: its name, its manufacturer, and its stock and optional
 * camera lists.
 */
package com.vellalix.missionapp.data.networkmodels

import com.gustavofao.jsonapi.Annotations.Type
import com.gustavofao.jsonapi.Models.Resource

/**
 * The snake_case property names need no SerialName because they already match the keys they map
 * to.
 */
@Type("drones")
class NetworkDroneType(var name: String? = null,
                       var drone_manufacturer : NetworkDroneManufacturer? = null,
                       var stock_cameras : MutableList<NetworkDroneCamera>? = null,
                       var optional_cameras : MutableList<NetworkDroneCamera>? = null) : Resource()
