/*
 * Empty JSON:API resource of type map_features, adding no fields to Resource.
 */
package com.vellalix.missionapp.data.networkmodels

import com.gustavofao.jsonapi.Annotations.Type
import com.gustavofao.jsonapi.Models.Resource

@Type("map_features")
class NetworkMapFeature: Resource()
