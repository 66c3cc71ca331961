/*
 * Defines what the presenter needs from the address dialog beyond BaseView. Each LOCATION_TYPE
 * pairs the geocoding filter sent with prediction requests with the header text the dialog shows.
 */
package com.vellalix.missionapp.presentation.editaddress

import com.vellalix.missionapp.GoogleGeocodingWrapper
import com.vellalix.missionapp.presentation.BaseView

interface EditAddressViewInterface: BaseView {
    enum class LOCATION_TYPE(val filter: GoogleGeocodingWrapper.GeocodeFilter, val header: String) {
        ADDRESS(GoogleGeocodingWrapper.GeocodeFilter.ADDRESS, "ADDRESS"),
        CITY(GoogleGeocodingWrapper.GeocodeFilter.CITY, "CITY")
    }

    val locationType: LOCATION_TYPE
    fun setLocation(location: String)
    fun dismiss()
    fun goToProfile()
    fun setSuggestions(suggestions: List<String>)
    fun clearAddress()
}
