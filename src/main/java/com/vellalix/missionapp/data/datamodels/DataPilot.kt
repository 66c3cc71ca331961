package com.vellalix.missionapp.data.datamodels

import java.io.File

/**
 * The pilot as the data layer passes it around: the fields of DBPilot, with plain lists.
 */
class DataPilot(
    var id: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var email: String? = null,
    var password: String? = null,
    var address: String? = null,
    var address2: String? = null,
    var city: String? = null,
    var state: String? = null,
    var postalCode: String? = null,
    var country: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var droneSystem: String? = null,
    var phone: String? = null,
    var birthday: String? = null,
    var status: String? = null,
    var payoutTotal: Float = 0f,
    var businessName: String? = null,
    var paymentProcessor: String? = null,
    var paymentProcessorId: String? = null,
    var pilotLicense: String? = null,
    var pathToProfilePicture: String? = null,
    var profilePictureFile: File? = null,
    var firstFlightOn: String? = null,
    var createdAt: String? = null,
    var totalPayout: Int = 0,
    var totalPanoramaMissions: Int = 0,
    var totalClientMissions: Int = 0,
    var totalCreativeMissions: Int = 0,
    var totalTrainingMissions: Int = 0,
    var travelDistance: Int? = null,
    var isAvailableWeekends: Boolean = true,
    var isAvailableWeekdays: Boolean = true,
    var optIns: List<String> = listOf(),
    var missingData: List<String> = listOf()
)
