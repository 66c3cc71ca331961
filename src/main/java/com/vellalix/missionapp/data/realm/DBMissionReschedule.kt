/*
 * Realm-stored mission reschedule holding a nullable id and free-text notes.
 */
package com.vellalix.missionapp.data.realm

import io.realm.RealmObject

open class DBMissionReschedule(
    var id: String? = null,
    var notes: String? = null
) : RealmObject()
