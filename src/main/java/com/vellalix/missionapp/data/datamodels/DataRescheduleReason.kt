/*
 * Mutable reschedule reason; the scheduled start and end are Joda DateTime values left null until
 * set, while createdAt stays a String.
 */
package com.vellalix.missionapp.data.datamodels

import org.joda.time.DateTime

class DataRescheduleReason(
        var reasonId: String="",
        var short: String="",
        var blurb: String="",
        var scheduledAtStart: DateTime?=null,
        var scheduledAtEnd: DateTime?=null,
        var notes: String="",
        var createdAt: String="",
        var isPilotSelectable: Boolean = false
)
