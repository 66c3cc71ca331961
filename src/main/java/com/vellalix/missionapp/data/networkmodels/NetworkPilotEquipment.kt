/*
 * Links a pilot to an equipment type, held in equipmentType and serialized as pilot_equipment,
 * under the pilot_pilot_equipments type.
 */
package com.vellalix.missionapp.data.networkmodels

import com.gustavofao.jsonapi.Annotations.SerialName
import com.gustavofao.jsonapi.Annotations.Type
import com.gustavofao.jsonapi.Models.Resource

@Type("pilot_pilot_equipments")
class NetworkPilotEquipment(

        @field:SerialName("pilot_equipment")
        var equipmentType: NetworkEquipmentType? = null

) : Resource()
