package com.vellalix.missionapp.domain.models

/**
 * id carries the reschedule reason's id.
 */
class DomainMissionReschedule(var id: String? = null,
                              var notes: String? = null)
