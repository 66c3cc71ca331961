/*
 * Shared, mostly mutable metadata for one file-backed asset. The image and video metadata classes
 * extend it and pass every base field straight through.
 */
package com.vellalix.missionapp.domain.metamodels

import java.io.File

/**
 * Only the identity fields are val. Upload state, progress and local files start at their defaults
 * and can be set later.
 */
open class DomainAssetMeta(
    val fileName: String,
    val fileIndex: Int,
    var shotId: String?,
    val id: String,
    val timeCreated: Long,
    var isUploaded: Boolean = false,
    var uploadedAssetId: String? = null,
    var uploadUrl: String? = null,
    var baseKey: String? = null,
    var progress: Int = 0,
    var file: File? = null,
    var thumbnailFile: File? = null
)
