/*
 * Describes an external flight-app integration as a JSON:API resource of type flight_app, with
 * snake_case wire keys mapped to camelCase properties through SerialName. Every property is
 * nullable and defaults to null, so an absent key leaves its property unset.
 */
package com.vellalix.missionapp.data.networkmodels

import com.gustavofao.jsonapi.Annotations.Excluded
import com.gustavofao.jsonapi.Annotations.SerialName
import com.gustavofao.jsonapi.Annotations.Type
import com.gustavofao.jsonapi.Models.Resource

/**
 * The value field and the four pilot description and instruction fields are Map-typed and carry
 * Excluded, unlike the plain String fields.
 */
@Type("flight_app")
class NetworkFlyAppIntegration(
    @SerialName("name") var name: String? = null,
    @SerialName("app") var app: String? = null,
    @SerialName("data_type") var dataType: String? = null,
    @SerialName("value") @Excluded var linkValue: Map<String, String>? = null,
    @SerialName("delivery_to") var deliveryTo: String? = null,
    @SerialName("delivery_to_url") var deliveryToUrl: String? = null,
    @SerialName("pilot_flight_description") @Excluded var pilotFlightDescription: Map<String, String>? = null,
    @SerialName("pilot_delivery_description") @Excluded var pilotDeliveryDescription: Map<String, String>? = null,
    @SerialName("pilot_flight_instruction") @Excluded var pilotFlightInstruction: Map<String, String>? = null,
    @SerialName("pilot_delivery_instruction") @Excluded var pilotDeliveryInstruction: Map<String, String>? = null
): Resource()
