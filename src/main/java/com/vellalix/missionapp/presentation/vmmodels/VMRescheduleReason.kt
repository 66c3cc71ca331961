/*
 * Holds one reschedule reason with its label, blurb and notes, an optional start and end DateTime
 * window, and a creation time kept as a plain string. Every field has a default.
 */
package com.vellalix.missionapp.presentation.vmmodels

import java.io.Serializable
import org.joda.time.DateTime

class VMRescheduleReason (
        var reasonId : String = "",
        var short : String = "",
        var blurb : String = "",
        var scheduledAtStart : DateTime? = null ,
        var scheduledAtEnd : DateTime? = null,
        var notes : String = "",
        var createdAt : String = ""
) : Serializable
