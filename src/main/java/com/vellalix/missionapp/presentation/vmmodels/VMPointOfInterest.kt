/*
 * Holds a point of interest: a payout likelihood defaulting to 0.0, a property type string and an
 * optional VMLocation. All fields are mutable and the class is Serializable.
 */
package com.vellalix.missionapp.presentation.vmmodels

import java.io.Serializable

class VMPointOfInterest(
        var likelihoodOfPayout: Double = 0.0,
        var propertyType: String = "",
        var location: VMLocation? = null
        ) : Serializable
