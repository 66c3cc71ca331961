/*
 * An empty pilot_badges resource with no fields beyond those Resource declares.
 */
package com.vellalix.missionapp.data.networkmodels

import com.gustavofao.jsonapi.Annotations.Type
import com.gustavofao.jsonapi.Models.Resource

@Suppress("unused")
@Type("pilot_badges")
class NetworkPilotBadge : Resource()
