/*
 * Mutable record for an image tied to a mission through missionId, carrying processing state,
 * dimensions and GPS values kept as strings, with versionUrls and shot optional and null by
 * default.
 */
package com.vellalix.missionapp.domain.models

class DomainImage(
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
    var shot: DomainShot? = null
)
