/*
 * Video asset metadata that adds a duration, an optional thumbnail URL, an optional location and
 * an optional mission id to DomainAssetMeta's fields, which it forwards unchanged.
 */
package com.vellalix.missionapp.domain.metamodels

import java.io.File

/**
 * Its defaults mirror the base class, so only durationInSeconds, thumbnailUrl, fileName,
 * fileIndex, shotId, id and timeCreated are required. Being a plain class, it compares by
 * reference.
 */
class DomainVideoMeta(
    val durationInSeconds: Float,
    val thumbnailUrl: String?,
    fileName: String,
    fileIndex: Int,
    shotId: String?,
    id: String,
    timeCreated: Long,
    isUploaded: Boolean = false,
    uploadedAssetId: String? = null,
    uploadUrl: String? = null,
    baseKey: String? = null,
    progress: Int = 0,
    file: File? = null,
    thumbnailFile: File? = null,
    var city: String? = null,
    var state: String? = null,
    var country: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var missionId: String? = null

) : DomainAssetMeta(
    fileName,
    fileIndex,
    shotId,
    id,
    timeCreated,
    isUploaded,
    uploadedAssetId,
    uploadUrl,
    baseKey,
    progress,
    file,
    thumbnailFile
)
