/*
 * Groups a mission's shots, image metadata and video metadata under its id; of these lists, only
 * images can be reassigned.
 */
package com.vellalix.missionapp.domain.metamodels

/**
 * Data-class equality compares these lists, but the asset elements compare by reference.
 */
data class DomainMissionMeta(
    val shots: List<DomainShotMeta>,
    var images: List<DomainImageMeta>,
    val videos: List<DomainVideoMeta>,
    val id: String
)
