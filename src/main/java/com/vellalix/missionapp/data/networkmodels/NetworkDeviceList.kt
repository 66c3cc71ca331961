/*
 * JSON:API resource wrapping a list of device ids, serialized under the key device_ids.
 */
package com.vellalix.missionapp.data.networkmodels

import com.gustavofao.jsonapi.Annotations.SerialName
import com.gustavofao.jsonapi.Annotations.Type
import com.gustavofao.jsonapi.Models.Resource

@Type("device_list")
class NetworkDeviceList(@SerialName("device_ids") val deviceIds: List<String>? = null) : Resource()
