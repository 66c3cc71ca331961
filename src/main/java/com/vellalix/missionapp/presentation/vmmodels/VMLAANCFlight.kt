/*
 * Holds a flight's authorizations, empty by default, each Serializable like the flight.
 */
package com.vellalix.missionapp.presentation.vmmodels

import java.io.Serializable

class VMLAANCFlight(
        var authorizations: List<VMLAANCFlightAuth> = emptyList()
) : Serializable
