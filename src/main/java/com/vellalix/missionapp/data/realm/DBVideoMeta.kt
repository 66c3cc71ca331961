/*
 * Realm-persisted metadata for one video file: path and index, upload flags and URLs, thumbnail,
 * duration, location, mission, and the AssetMetaData fields.
 */
package com.vellalix.missionapp.data.realm

import com.vellalix.missionapp.data.AssetMetaData
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.UUID

/**
 * Each constructor parameter has a default, and id gets a fresh random UUID, so every new instance
 * is its own primary-key row unless id is assigned.
 */
open class DBVideoMeta(
    var filePath: String? = null,
    var fileIndex: Int = 0,
    @PrimaryKey var id: String = UUID.randomUUID().toString(),
    var videoId: String? = null,
    var isUploaded: Boolean = false,
    var isManifestUploaded: Boolean = false,
    var uploadUrl: String? = null,
    var baseKey: String? = null,
    var durationInSeconds: Float = 0f,
    var thumbnailFilename: String? = null,
    var thumbnailUrl: String? = null,
    var city: String? = null,
    var state: String? = null,
    var country: String? = null,
    var missionId: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    override var fileName: String? = null,
    override var shotId: String? = null,
    override var timeCreated: Long = 0L
): RealmObject(), AssetMetaData
