/*
 * Serializable description of an integration with defaults on every field, so it can be built
 * empty; dataType and deliveryTo start as UNKNOWN, and every string field starts empty.
 */
package com.vellalix.missionapp.data.datamodels

import java.io.Serializable

class FlyIntegration(
    var id: String = "",
    var name: String = "",
    var app: String = "",
    var dataType: IntegrationType = IntegrationType.UNKNOWN,
    var value: String = "",
    var deliveryTo: AssetDestination = AssetDestination.UNKNOWN,
    var deliveryToUrl: String = "",
    var pilotDescription: String = "",
    var pilotDeliveryDescription: String = "",
    var pilotInstruction: String = "",
    var pilotDeliveryInstruction: String = ""
) : Serializable {

    enum class IntegrationType {
        ANY_APP,
        DEEP_LINK,
        EXTERNAL_ID,
        UNKNOWN
    }

    enum class AssetDestination {
        VELLALIX,
        CYBERDUCK,
        FLIGHT_APP,
        EXTERNAL_ID,
        UNKNOWN
    }
}
