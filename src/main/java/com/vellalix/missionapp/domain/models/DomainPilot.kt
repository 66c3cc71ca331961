/*
 * Holds a pilot's profile, address, coordinates, payment details, mission totals and availability
 * in one class with no behaviour.
 */
package com.vellalix.missionapp.domain.models

import java.io.File

/**
 * Every parameter has a default, so an empty instance can be built. travelDistance starts as null,
 * both availability flags start as true, and only the payment fields, optIns and missingData can
 * be reassigned.
 */
class DomainPilot(
    val id: String? = "",
    val firstName: String? = "",
    val lastName: String? = "",
    val email: String? = "",
    val password: String? = "",
    val address: String? = "",
    val address2: String? = "",
    val city: String? = "",
    val state: String? = "",
    val postalCode: String? = "",
    val country: String? = "",
    val latitude: String? = "",
    val longitude: String? = "",
    val droneSystem: String? = "",
    var paymentProcessor: String = "",
    var paymentProcessorId: String = "",
    val travelDistance: Int? = null,
    val phone: String? = "",
    val pathToProfilePicture: String? = "",
    val profilePictureFile: File? = null,
    val createdAt: String? = "",
    val totalClientMissions: Int = 0,
    val totalPanoramaMissions: Int = 0,
    val totalCreativeMissions: Int = 0,
    val totalTrainingMissions: Int = 0,
    val totalPayout: Float = 0f,
    val isAvailableWeekends: Boolean = true,
    val isAvailableWeekdays: Boolean = true,
    var optIns: List<String> = emptyList(),
    var missingData: List<String> = emptyList()
)
