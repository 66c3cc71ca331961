/*
 * Holds a shot's instructions and pilot comment. shotTypeId defaults to 0 and sits beside an
 * optional shotType object.
 */
package com.vellalix.missionapp.domain.models

class DomainShot(
    var id: String? = null,
    var instructions: String? = null,
    var missionId: String? = null,
    var shotTypeId: Int = 0,
    var pilotComment: String? = null,
    var shotType: DomainShotType? = null
)
