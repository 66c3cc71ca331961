/*
 * A point-of-interest resource with a likelihood of payout that defaults to 0.0, an optional
 * property type and a location.
 */
package com.vellalix.missionapp.data.networkmodels

import com.gustavofao.jsonapi.Annotations.Type
import com.gustavofao.jsonapi.Models.Resource

@Type("point_of_interests")
class NetworkPointOfInterest(

        var likelihood_of_payout: Double = 0.0,

        var property_type: String? = null,

        var location: NetworkLocation? = null

) : Resource()
