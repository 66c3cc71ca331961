package com.vellalix.missionapp.data.realm

import com.vellalix.missionapp.data.AssetMetaData
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.UUID

/**
 * Open with every field defaulted so Realm can subclass it and build it without arguments; each
 * new instance gets a fresh random UUID primary key unless id is passed.
 */
open class DBImageMeta(
    var filePath: String? = null,
    var fileIndex: Int = 0,
    @PrimaryKey var id: String = UUID.randomUUID().toString(),

    // upload info..
    var imageId: String? = null,        // server's image ID
    var isUploaded: Boolean = false,    // completed uploading image
    var isManifestUploaded: Boolean = false, // completed uploading manifest
    var uploadUrl: String? = null,      // the upload url from the server
    var baseKey: String? = null,        // the base key of the uploaded image
    var thumbnailFilename: String? = null, // path to thumbnail file

    // meta data fields..
    override var fileName: String? = null,
    override var shotId: String? = null,
    override var timeCreated: Long = 0L

): RealmObject(), AssetMetaData {
}
