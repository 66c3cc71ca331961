/*
 * Realm-stored video with processing state, size, an optional linked shot and a list of pairs
 * under versionUrls.
 */
package com.vellalix.missionapp.data.realm

import io.realm.RealmList
import io.realm.RealmObject

/**
 * A default on every parameter gives the no-argument constructor Realm needs.
 */
open class DBVideo(
        var id: String = "",
        var processingStatus: String = "",
        var name: String = "",
        var url: String = "",
        var processing: Boolean = false,
        var sourceType: String = "",
        var size: Int = 0,
        var versionUrls: RealmList<RealmMapPair>? = null,
        var shot: DBShot? = null) : RealmObject() {
}
