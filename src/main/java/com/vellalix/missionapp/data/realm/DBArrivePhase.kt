/*
 * Realm model for one arrival-phase record per timestamp, carrying a mission id, a phase number
 * and an upload flag.
 */
package com.vellalix.missionapp.data.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class DBArrivePhase() : RealmObject() {
    constructor(missionId: String = "", timestamp: String = "", phase: Int = 2, isUploaded: Boolean = false) : this() {
        this.missionId = missionId
        this.timestamp = timestamp
        this.phase = phase
        this.isUploaded = isUploaded
    }

    var missionId: String = ""

    /**
     * Two records with equal timestamps cannot coexist, so a second insert with the same timestamp
     * fails unless it is done as an update.
     */
    @PrimaryKey
    var timestamp: String = ""

    var phase: Int = 2

    var isUploaded: Boolean = false
}
