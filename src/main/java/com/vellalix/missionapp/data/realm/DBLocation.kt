package com.vellalix.missionapp.data.realm

import io.realm.RealmObject

/**
 * The fields of DataLocation but its properties map, which Realm can't store. A missing AirMap
 * authorization is kept as an empty string.
 */
open class DBLocation(
    var address: String = "",
    var address2: String = "",
    var city: String = "",
    var country: String = "",
    var formattedAddress: String = "",
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var name: String = "",
    var postalCode: String = "",
    var state: String = "",
    var timezoneId: String = "",
    airmapAuthorization: String? = null
) : RealmObject() {
    /**
     * The constructor takes a nullable authorization so a null can be passed in, but the stored
     * field is never null.
     */
    var airmapAuthorization: String = airmapAuthorization ?: ""
}
