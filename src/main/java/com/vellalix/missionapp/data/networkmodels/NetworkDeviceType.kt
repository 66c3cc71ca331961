package com.vellalix.missionapp.data.networkmodels

import com.gustavofao.jsonapi.Annotations.SerialName
import com.gustavofao.jsonapi.Annotations.Type
import com.gustavofao.jsonapi.Models.Resource

/**
 * JSON:API "devices" resource, from the public device catalogue and a pilot device's "device".
 */
@Type("devices")
class NetworkDeviceType(
	@SerialName("name") var name: String? = null,
	@SerialName("operating_system") var operatingSystem: String? = null,
	@SerialName("device_type") var deviceType: String? = null
) : Resource()
