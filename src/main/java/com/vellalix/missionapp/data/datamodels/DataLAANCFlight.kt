/*
 * Groups a flight's authorizations, which default to an empty read-only list.
 */
package com.vellalix.missionapp.data.datamodels

class DataLAANCFlight(
    val authorizations: List<DataLAANCFlightAuth> = listOf()
)
