/*
 * Realm model for one mission image, covering its identity and URL, processing state, pixel
 * dimensions, GPS position kept as strings, alternative version URLs and a link to a DBShot
 * record. The secondary constructor only overwrites defaults. The image ties to its mission
 * through the plain missionId string rather than a Realm link, while shot is an object link.
 */
package com.vellalix.missionapp.data.realm

import io.realm.RealmList
import io.realm.RealmObject

open class DBImage() : RealmObject() {
    constructor(id: String = "",
                processingStatus: String = "",
                name: String = "",
                url: String = "",
                processing: Boolean = false,
                sourceType: String = "",
                size: Int = 0,
                height: Int = 0,
                width: Int = 0,
                resolution: Int = 0,
                gpsLatitude: String = "",
                gpsLongitude: String = "",
                gpsAltitude: String = "",
                versionUrls: RealmList<RealmMapPair>? = null,
                missionId: String = "",
                shot: DBShot? = null) : this() {
        this.id = id
        this.processingStatus = processingStatus
        this.name = name
        this.url = url
        this.processing = processing
        this.sourceType = sourceType
        this.size = size
        this.height = height
        this.width = width
        this.resolution = resolution
        this.gpsLatitude = gpsLatitude
        this.gpsLongitude = gpsLongitude
        this.gpsAltitude = gpsAltitude
        this.versionUrls = versionUrls
        this.missionId = missionId
        this.shot = shot
    }

    /**
     * No primary key is declared, so nothing in this class stops two images from sharing an id.
     */
    var id: String = ""

    var processingStatus: String = ""

    var name: String = ""

    var url: String = ""

    var processing: Boolean = false

    var sourceType: String = ""

    /**
     * Size and dimension fields default to 0, so an unset value cannot be told apart from a real
     * zero.
     */
    var size: Int = 0

    var height: Int = 0

    var width: Int = 0

    var resolution: Int = 0

    var gpsLatitude: String = ""

    var gpsLongitude: String = ""

    var gpsAltitude: String = ""

    var versionUrls: RealmList<RealmMapPair>? = null

    var missionId: String = ""

    var shot: DBShot? = null
}
