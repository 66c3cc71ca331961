/*
 * Image asset metadata that adds no fields of its own; its constructor forwards every argument to
 * DomainAssetMeta in the same order.
 */
package com.vellalix.missionapp.domain.metamodels

import java.io.File

/**
 * Unlike the base class, isUploaded, uploadedAssetId, uploadUrl and baseKey have no defaults here,
 * so every caller must pass them.
 */
class DomainImageMeta(
    fileName: String,
    fileIndex: Int,
    shotId: String?,
    id: String,
    timeCreated: Long,
    isUploaded: Boolean,
    uploadedAssetId: String?,
    uploadUrl: String?,
    baseKey: String?,
    progress: Int = 0,
    file: File? = null,
    thumbnailFile: File? = null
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
