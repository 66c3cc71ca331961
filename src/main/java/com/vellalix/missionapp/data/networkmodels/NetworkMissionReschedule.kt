/*
 * Holds a mission reschedule's notes, and reads the serialized "id" attribute into reasonId.
 */
package com.vellalix.missionapp.data.networkmodels

import com.gustavofao.jsonapi.Annotations.SerialName
import com.gustavofao.jsonapi.Annotations.Type
import com.gustavofao.jsonapi.Models.Resource

@Type("mission_reschedules")
class NetworkMissionReschedule(
	@SerialName("notes") var notes: String? = null,
	@SerialName("id") var reasonId: String? = null
): Resource()
