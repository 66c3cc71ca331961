/*
 * Mutable location record whose timezoneId is resolved to a Joda DateTimeZone by getTimezone.
 */
package com.vellalix.missionapp.domain.models

import org.joda.time.DateTimeZone

class DomainLocation(
    var address: String = "",
    var address2: String = "",
    var city: String = "",
    var country: String = "",
    var formattedAddress: String = "",
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var name: String = "",
    var postalCode: String = "",
    var properties: Map<String, String>? = null,
    var state: String = "",
    var timezoneId: String = "",
    var airmapAuthorization: String = ""
) {
    /**
     * A blank timezoneId falls back to Joda's default zone; any other value goes to forID, which
     * throws on an unknown id.
     */
    fun getTimezone(): DateTimeZone {
        return if (timezoneId.isNullOrBlank()) {
            DateTimeZone.getDefault()
        } else
            DateTimeZone.forID(timezoneId)
    }
}
