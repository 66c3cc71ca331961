/*
 * Realm-stored shot metadata: an optional name and Markdown description, keyed by a string primary
 * key.
 */
package com.vellalix.missionapp.data.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.UUID

/**
 * Each construction without an id draws a new random UUID, so new objects get distinct keys.
 */
open class DBShotMeta( var shotName: String? = null,
                       @PrimaryKey var id: String = UUID.randomUUID().toString(),
                       var descriptionMarkdown: String = "" ) : RealmObject()
