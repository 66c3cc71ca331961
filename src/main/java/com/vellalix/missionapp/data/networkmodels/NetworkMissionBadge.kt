/*
 * Declares a JSON:API badges resource with no attributes beyond the Resource base.
 */
package com.vellalix.missionapp.data.networkmodels

import com.gustavofao.jsonapi.Annotations.Type
import com.gustavofao.jsonapi.Models.Resource

@Type("badges")
class NetworkMissionBadge : Resource()
