/*
 * Models a pilot_licenses resource: a nullable license number, an image and the linked
 * certification type.
 */
package com.vellalix.missionapp.data.networkmodels

import com.gustavofao.jsonapi.Annotations.Types
import com.gustavofao.jsonapi.Models.Resource

@Suppress("unused", "LocalVariableName")
@Types(value = ["pilot_licenses"])
class NetworkPilotCertification(

        var license_number: String? = null,

        var image: String? = null,

        var license: NetworkCertificationType? = null

) : Resource()
