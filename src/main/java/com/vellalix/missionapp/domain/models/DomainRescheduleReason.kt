/*
 * Describes a reschedule reason with short text, a blurb, notes and an optional Joda DateTime
 * window. isPilotSelectable defaults to false.
 */
package com.vellalix.missionapp.domain.models

import org.joda.time.DateTime

class DomainRescheduleReason(
    var reasonId: String = "",
    var short: String = "",
    var blurb: String = "",
    var scheduledAtStart: DateTime? = null,
    var scheduledAtEnd: DateTime? = null,
    var notes: String = "",
    var createdAt: String = "",
    var isPilotSelectable: Boolean = false
)
