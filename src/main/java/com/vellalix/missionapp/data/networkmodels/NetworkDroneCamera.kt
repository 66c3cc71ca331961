package com.vellalix.missionapp.data.networkmodels

import com.gustavofao.jsonapi.Annotations.Type
import com.gustavofao.jsonapi.Models.Resource

/**
 * JSON:API resource for a drone camera, holding only a nullable name.
 */
@Type("drone_cameras")
class NetworkDroneCamera(var name: String? = null) : Resource()
