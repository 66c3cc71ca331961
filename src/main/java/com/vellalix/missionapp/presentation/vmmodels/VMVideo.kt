/*
 * Holds a video's mutable view-model fields as Serializable data, all defaulted, optionally linked
 * to a VMShot, which is also Serializable.
 */
package com.vellalix.missionapp.presentation.vmmodels

import java.io.Serializable

class VMVideo(
        var id: String? = null,
        var processingStatus: String? = null,
        var name: String? = null,
        var url: String? = null,
        var processing: Boolean = false,
        var sourceType: String? = null,
        var size: Int = 0,
        var versionUrls: Map<String, String>? = null,
        var shot: VMShot? = null
): Serializable
