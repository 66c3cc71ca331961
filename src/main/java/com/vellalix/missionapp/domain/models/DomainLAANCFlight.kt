/*
 * Holds a flight's list of DomainLAANCFlightAuth entries, and the list must be supplied.
 */
package com.vellalix.missionapp.domain.models

class DomainLAANCFlight(
    val authorizations: List<DomainLAANCFlightAuth>
)
