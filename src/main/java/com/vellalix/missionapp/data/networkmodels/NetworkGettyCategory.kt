/*
 * Empty JSON:API resource of type categories, adding no fields to Resource.
 */
package com.vellalix.missionapp.data.networkmodels

import com.gustavofao.jsonapi.Annotations.Type
import com.gustavofao.jsonapi.Models.Resource

@Type("categories")
class NetworkGettyCategory: Resource()
