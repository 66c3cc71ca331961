package com.vellalix.missionapp.presentation.vmmodels

import java.io.Serializable

/**
 * Status is kept as the raw server string, as in DomainLAANCFlightAuth.
 */
class VMLAANCFlightAuth(
        var authorityId: String? = null,
        var authorityName: String? = null,
        var message: String? = null,
        var status: String? = null,
        var confirmationNumber: String? = null
) : Serializable
