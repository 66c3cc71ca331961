package com.vellalix.missionapp.data.networkmodels

import com.gustavofao.jsonapi.Annotations.SerialName
import com.gustavofao.jsonapi.Annotations.Type
import com.gustavofao.jsonapi.Models.Resource

/**
 * JSON:API "pilots" resource: the account, sign-up and payment bodies. The payment fields are
 * never null because DataPayout takes plain strings.
 */
@Type("pilots")
class NetworkPilot(
	@SerialName("first_name") var firstName: String? = null,
	@SerialName("last_name") var lastName: String? = null,
	@SerialName("email") var email: String? = null,
	@SerialName("phone") var phone: String? = null,
	@SerialName("address") var address: String? = null,
	@SerialName("address2") var address2: String? = null,
	@SerialName("city") var city: String? = null,
	@SerialName("state") var state: String? = null,
	@SerialName("postal_code") var postalCode: String? = null,
	@SerialName("country") var country: String? = null,
	@SerialName("latitude") var latitude: String? = null,
	@SerialName("longitude") var longitude: String? = null,
	@SerialName("drone_system") var droneSystem: String? = null,
	@SerialName("password") var password: String? = null,
	@SerialName("created_at") var createdAt: String? = null,
	@SerialName("is_available_weekends") var isAvailableWeekends: Boolean = true,
	@SerialName("is_available_weekdays") var isAvailableWeekdays: Boolean = true,
	@SerialName("total_training_missions") var totalTrainingMissions: Int = 0,
	@SerialName("total_creative_missions") var totalCreativeMissions: Int = 0,
	@SerialName("total_panorama_missions") var totalPanoramaMissions: Int = 0,
	@SerialName("total_client_missions") var totalClientMissions: Int = 0,
	@SerialName("total_payout") var totalPayout: Int = 0,
	@SerialName("travel_distance") var travelDistance: Int = 0,
	@SerialName("missing_data") var missingData: List<String> = listOf(),
	@SerialName("opt_ins") var optIns: List<NetworkOptIn> = listOf(),
	@SerialName("payment_processor") var paymentProcessor: String = "",
	@SerialName("payment_identifier") var paymentIdentifier: String = "",
	@SerialName("payment_account_number") var paymentAccountNumber: String = "",
	@SerialName("birthday") var birthday: String? = null,
	@SerialName("status") var status: String? = null,
	@SerialName("business_name") var businessName: String? = null,
	@SerialName("pilot_license") var pilotLicense: String? = null,
	@SerialName("image") var image: String? = null,
	@SerialName("first_flight_on") var firstFlightOn: String? = null,
	@SerialName("token") var token: String? = null,
	@SerialName("payout_total") var payoutTotal: Float = 0f
) : Resource()
