/*
 * Links a pilot to a device type; deviceType is read from the device attribute.
 */
package com.vellalix.missionapp.data.networkmodels

import com.gustavofao.jsonapi.Annotations.SerialName
import com.gustavofao.jsonapi.Annotations.Type
import com.gustavofao.jsonapi.Models.Resource

@Type("pilot_devices")
class NetworkPilotDevice(

        @field:SerialName("device")
        var deviceType: NetworkDeviceType? = null

) : Resource()
