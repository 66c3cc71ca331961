/*
 * Mutable holder for one place's address parts, coordinates, time zone and extra properties; every
 * field has a default, so it can be built with no arguments.
 */
package com.vellalix.missionapp.data.datamodels

class DataLocation (
    var address : String = "",
    var address2 : String = "",
    var city : String = "",
    var country : String = "",
    var formattedAddress : String = "",
    var latitude : Double = 0.0,
    var longitude : Double = 0.0,
    var name : String = "",
    var postalCode : String = "",
    var properties : Map<String, String>? = null,
    var state : String = "",
    var timezoneId : String = "",
    var airmapAuthorization : String = ""
)
