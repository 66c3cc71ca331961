/*
 * JSON:API laanc_flights resource keeping authorizations as raw JSONObject entries, with an empty
 * list by default.
 */
package com.vellalix.missionapp.data.networkmodels

import com.gustavofao.jsonapi.Annotations.Type
import com.gustavofao.jsonapi.Models.Resource

import org.json.JSONObject

@Type("laanc_flights")
class NetworkLAANCFlight(
    val authorizations: List<JSONObject> = listOf()
) : Resource()
