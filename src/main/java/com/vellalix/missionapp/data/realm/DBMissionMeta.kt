/*
 * Realm-stored mission record that groups lists of shot, image and video metadata with a creation
 * string, keyed by a random UUID.
 */
package com.vellalix.missionapp.data.realm

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.UUID

/**
 * Every parameter has a default, so Kotlin generates the no-argument constructor Realm needs, and
 * each new instance gets a fresh id.
 */
open class DBMissionMeta(

    var shots: RealmList<DBShotMeta> = RealmList(),
    var images: RealmList<DBImageMeta> = RealmList(),
    var videos: RealmList<DBVideoMeta> = RealmList(),
    var createdOn: String = "",

    @PrimaryKey
    var id: String = UUID.randomUUID().toString()
) : RealmObject()
