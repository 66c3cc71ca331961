/*
 * An empty shares resource with no fields beyond those Resource declares.
 */
package com.vellalix.missionapp.data.networkmodels

import com.gustavofao.jsonapi.Annotations.Type
import com.gustavofao.jsonapi.Models.Resource

@Suppress("unused")
@Type("shares")
class NetworkShares : Resource()
