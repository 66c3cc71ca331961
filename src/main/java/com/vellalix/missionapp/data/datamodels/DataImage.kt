/*
 * Holds one image's metadata and processing state, GPS values stored as strings, and optional
 * version URLs keyed by string. It is tied to a mission id and may also point to a shot. In a
 * record left unfilled, only versionUrls and shot are null.
 */
package com.vellalix.missionapp.data.datamodels

class DataImage(
    var id: String = "",
    var processingStatus: String = "",
    var name: String = "",
    var url: String = "",
    var processing: Boolean = false,
    var sourceType: String = "",
    var size: Int = 0,
    var height: Int = 0,
    var width: Int = 0,
    var resolution: Int = 0,
    var gpsLatitude: String = "",
    var gpsLongitude: String = "",
    var gpsAltitude: String = "",
    var versionUrls: Map<String, String>? = null,
    var missionId: String = "",
    var shot: DataShot? = null
)
