/*
 * Defines the Realm-persisted record of one pilot, keyed by a string id. Every constructor
 * parameter has a default, so Kotlin also generates the no-argument constructor Realm needs to
 * create instances. The class is open so Realm can subclass it with its managed proxy.
 */
package com.vellalix.missionapp.data.realm

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import java.io.File

open class DBPilot(
    @PrimaryKey var id: String? = null,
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
    @Ignore var profilePictureFile: File? = null,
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
    var optIns: RealmList<String> = RealmList(),
    var missingData: RealmList<String> = RealmList()
) : RealmObject()
