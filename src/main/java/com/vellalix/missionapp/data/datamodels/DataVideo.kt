/*
 * Mutable video record with defaults on every field, so it can be created empty; versionUrls and
 * shot start null.
 */
package com.vellalix.missionapp.data.datamodels

class DataVideo(
    var id: String = "",
    var processingStatus: String = "",
    var name: String = "",
    var url: String = "",
    var processing: Boolean = false,
    var sourceType: String = "",
    var size: Int = 0,
    var versionUrls: Map<String, String>? = null,
    var shot: DataShot? = null)
