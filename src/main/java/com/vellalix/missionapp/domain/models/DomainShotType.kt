/*
 * Plain model holding a shot type's name, description and optional video.
 */
package com.vellalix.missionapp.domain.models

class DomainShotType(
        var name: String? = null,
        var description: String = "",
        var video: String? = null)
