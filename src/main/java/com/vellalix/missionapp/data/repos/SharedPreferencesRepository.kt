/*
 * Declares simple app settings persisted across launches, with serverTarget readable as null and
 * written only through setServerTarget.
 */
package com.vellalix.missionapp.data.repos

import com.vellalix.missionapp.data.UnitConverter

interface SharedPreferencesRepository {
    var pilotEmail: String
    var hideGlobalLocationDialog: Boolean
    var missionIdLAANCRequestedFor: String
    var latestMissionCacheTime: String
    var measurementSystem: UnitConverter.Unit
    val serverTarget: String?
    fun setServerTarget(value: String)
}
