package com.vellalix.missionapp.presentation.vmmodels

import java.io.File

import org.joda.time.DateTime

/**
 * Mirrors DomainPilot field for field, with the same defaults, so a pilot can be built from just
 * the sign-up fields. streetNumber and streetInfo are not part of DomainPilot: they are split off
 * the address when the pilot is built, and later set together with the address from a geocoded
 * location (EditProfilePresenter.updatePilotAddress).
 */
class VMPilot(
        val id: String? = "",
        var firstName: String? = "",
        var lastName: String? = "",
        val email: String? = "",
        val password: String? = "",
        var address: String? = "",
        val address2: String? = "",
        var city: String? = "",
        var state: String? = "",
        var postalCode: String? = "",
        var country: String? = "",
        var latitude: String? = "",
        var longitude: String? = "",
        val droneSystem: String? = "",
        val paymentProcessor: String = "",
        val paymentProcessorId: String = "",
        var travelDistance: Int? = null,
        var phone: String? = "",
        val pathToProfilePicture: String? = "",
        var profilePictureFile: File? = null,
        val createdAt: String? = "",
        val totalClientMissions: Int = 0,
        val totalPanoramaMissions: Int = 0,
        val totalCreativeMissions: Int = 0,
        val totalTrainingMissions: Int = 0,
        val totalPayout: Float = 0f,
        var isAvailableWeekends: Boolean = true,
        var isAvailableWeekdays: Boolean = true,
        val optIns: List<String> = emptyList(),
        val missingData: List<String> = emptyList()) {

    var streetNumber: String? = null
    var streetInfo: String? = null

    init {
        // A first word that starts with a digit is the street number and the rest is the street
        // info: "12 Main St" gives "12" and "Main St". "Main St" has no street number.
        val street = address?.trim().orEmpty()
        // With no space substringBefore returns the whole string, so "12" alone becomes the street
        // number with no street info.
        val firstWord = street.substringBefore(' ')
        // An empty or null address has no first character, which leaves both fields null.
        if (firstWord.firstOrNull()?.isDigit() == true) {
            streetNumber = firstWord
            // The empty default keeps a one-word address from repeating as its own street info.
            streetInfo = street.substringAfter(' ', "").trim().takeIf { it.isNotEmpty() }
        } else {
            streetInfo = street.takeIf { it.isNotEmpty() }
        }
    }

    /**
     * The miles field's text. Text that is not a whole number clears the distance.
     */
    var travelDistanceFormatted: String
        get() = travelDistance?.toString() ?: ""
        set(value) { travelDistance = value.toIntOrNull() }

    // Blank names are left out, so a pilot with only a first name shows no trailing space.
    val fullName: String get() = listOfNotNull(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")

    // For example "12 Main St, Austin, TX 78701". Blank parts are left out; address2 has a field of
    // its own and the country is not shown.
    fun fullAddress(): String {
        // listOfNotNull drops null fields before blank ones are filtered out.
        val statePostalCode = listOfNotNull(state, postalCode).filter { it.isNotBlank() }.joinToString(" ")
        return listOfNotNull(address, city, statePostalCode).filter { it.isNotBlank() }.joinToString(", ")
    }

    /**
     * A null or blank first name gives "Pilot".
     */
    fun getFirstNameOrPilot(): String { return firstName?.takeIf { it.isNotBlank() } ?: "Pilot" }

    fun getTotalMissions(): Int { return totalClientMissions + totalPanoramaMissions + totalCreativeMissions + totalTrainingMissions }

    // The payout is in dollars and is shown without the currency sign, for example "300.00".
    fun getFormattedPayout(): String { return String.format("%.2f", totalPayout) }

    // createdAt is an ISO date-time string, shown as for example "04/12/2023". A missing date gives
    // an empty string.
    fun getCreatedAtFormatted(): String {
        // parse keeps the offset written in the string, so the date shown is the one at that
        // offset; text that isn't ISO makes it throw IllegalArgumentException.
        return if (createdAt.isNullOrBlank()) "" else DateTime.parse(createdAt).toString("MM/dd/yyyy")
    }
}
