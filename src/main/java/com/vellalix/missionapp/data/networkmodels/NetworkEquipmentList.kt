/*
 * JSON:API resource wrapping a list of pilot equipment ids, serialized under the key
 * pilot_equipment_ids.
 */
package com.vellalix.missionapp.data.networkmodels

import com.gustavofao.jsonapi.Annotations.SerialName
import com.gustavofao.jsonapi.Annotations.Type
import com.gustavofao.jsonapi.Models.Resource

@Type("pilot_equipment_list")
class NetworkEquipmentList(@SerialName("pilot_equipment_ids") val pilotEquipmentIds: List<String>? = null) : Resource()
