/*
 * A pilot_opt_ins resource that carries only a nullable name, read from the name attribute.
 */
package com.vellalix.missionapp.data.networkmodels

import com.gustavofao.jsonapi.Annotations.SerialName
import com.gustavofao.jsonapi.Annotations.Type
import com.gustavofao.jsonapi.Models.Resource

@Type("pilot_opt_ins")
class NetworkOptIn(@field:SerialName("name") var name: String? = null) : Resource()
