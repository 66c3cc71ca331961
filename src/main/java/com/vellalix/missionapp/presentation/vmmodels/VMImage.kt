package com.vellalix.missionapp.presentation.vmmodels

import java.io.Serializable

/**
 * Serializable so it can travel inside a VMMission; the nested shot is Serializable too. The
 * strings are nullable and the numbers default to 0.
 */
class VMImage(
        var id: String? = null,
        var processingStatus: String? = null,
        var name: String? = null,
        var url: String? = null,
        var processing: Boolean = false,
        var sourceType: String? = null,
        var size: Int = 0,
        var height: Int = 0,
        var width: Int = 0,
        var resolution: Int = 0,
        var gpsLatitude: String? = null,
        var gpsLongitude: String? = null,
        var gpsAltitude: String? = null,
        var versionUrls: Map<String, String>? = null,
        var missionId: String? = null,
        var shot: VMShot? = null
) : Serializable
