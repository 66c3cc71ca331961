/*
 * Declares a JSON:API mission_packages resource with no attributes of its own.
 */
package com.vellalix.missionapp.data.networkmodels

import com.gustavofao.jsonapi.Annotations.Type
import com.gustavofao.jsonapi.Models.Resource

@Type("mission_packages")
class NetworkMissionPackages : Resource() {
}
