/*
 * JSON:API resource for one drone a pilot owns, linking its drone model and the cameras fitted to
 * it.
 */
package com.vellalix.missionapp.data.networkmodels

import com.gustavofao.jsonapi.Annotations.SerialName
import com.gustavofao.jsonapi.Annotations.Type
import com.gustavofao.jsonapi.Models.Resource

/**
 * droneType is serialized as drone; cameras starts empty rather than null.
 */
@Type("pilot_drones")
class NetworkDrone(@SerialName("drone") var droneType: NetworkDroneType? = null,
                   var cameras : MutableList<NetworkDroneCamera> = mutableListOf()) : Resource()
