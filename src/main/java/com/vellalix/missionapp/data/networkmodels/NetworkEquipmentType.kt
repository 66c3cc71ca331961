/*
 * JSON:API resource for one kind of pilot equipment, holding a nullable name.
 */
package com.vellalix.missionapp.data.networkmodels

import com.gustavofao.jsonapi.Annotations.SerialName
import com.gustavofao.jsonapi.Annotations.Type
import com.gustavofao.jsonapi.Models.Resource

@Type("pilot_equipments")
class NetworkEquipmentType(@SerialName("name") var name: String? = null) : Resource()
