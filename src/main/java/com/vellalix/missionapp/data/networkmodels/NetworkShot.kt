/*
 * Models a shot within a mission: instructions, mission and shot-type ids, a pilot comment, the
 * linked shot type and an optional name. Strings default to empty and shot_type_id defaults to 0.
 */
package com.vellalix.missionapp.data.networkmodels

import com.gustavofao.jsonapi.Annotations.Type
import com.gustavofao.jsonapi.Models.Resource

@Type("shots")
class NetworkShot(

        var instructions: String = "",

        var mission_id: String = "",

        var shot_type_id: Int = 0,

        var pilot_comment: String = "",

        var shot_type: NetworkShotType? = null,

        var name: String? = null

) : Resource()
