/*
 * Holds a location, its property type and a payout likelihood that defaults to zero.
 */
package com.vellalix.missionapp.domain.models

class DomainPointOfInterest(
    var likelihoodOfPayout: Double = 0.0,
    var propertyType: String? = null,
    var location: DomainLocation? = null
)
