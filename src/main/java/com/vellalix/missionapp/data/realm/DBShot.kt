/*
 * Realm-stored shot linked to a mission by string id, with an optional linked shot type.
 */
package com.vellalix.missionapp.data.realm

import io.realm.RealmObject

/**
 * shotTypeId and the shotType link are separate fields, and nothing here keeps them consistent.
 */
open class DBShot(var id: String = "",
                  var instructions: String = "",
                  var missionId: String = "",
                  var shotTypeId: Int = 0,
                  var pilotComment: String = "",
                  var shotType: DBShotType? = null) : RealmObject() {
}
