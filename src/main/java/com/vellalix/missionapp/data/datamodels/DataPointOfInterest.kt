/*
 * Point of interest whose payout likelihood defaults to 0.0 and whose location is optional.
 */
package com.vellalix.missionapp.data.datamodels

class DataPointOfInterest(
    var likelihoodOfPayout: Double = 0.0,
    var propertyType: String = "",
    var location: DataLocation? = null
)
