/*
 * Models a reschedule reason: a short label, a blurb, the bounds of the scheduled window as
 * strings, notes, whether a pilot may select it, and a createdAt marked @Excluded. reasonId
 * mirrors the resource id through the setId override.
 */
package com.vellalix.missionapp.data.networkmodels

import com.gustavofao.jsonapi.Annotations.Excluded
import com.gustavofao.jsonapi.Annotations.SerialName
import com.gustavofao.jsonapi.Annotations.Type
import com.gustavofao.jsonapi.Models.Resource

@Suppress("unused")
@Type("reschedule_reasons")
class NetworkRescheduleReason(
        @field:SerialName("short")
        var short: String? = null,

        @field:SerialName("blurb")
        var blurb: String? = null,

        @field:SerialName("scheduled_at_start")
        var scheduledAtStart: String? = null,

        @field:SerialName("scheduled_at_end")
        var scheduledAtEnd: String? = null,

        @field:SerialName("notes")
        var notes: String? = null,

        @Excluded
        @field:SerialName("created_at")
        var createdAt: String? = null,

        @field:SerialName("is_pilot_selectable")
        var isPilotSelectable: Boolean = false
) : Resource() {

    // Copy of the resource id, serialized under its own name; kept in step when the id is set.
    @SerialName("reschedule_reason_id")
    var reasonId: String? = id

    /**
     * The initializer copies only the id present at construction, so updating reasonId after
     * super.setId keeps the two equal whenever an id is assigned later.
     */
    override fun setId(id: String?) {
        super.setId(id)
        reasonId = id
    }
}
