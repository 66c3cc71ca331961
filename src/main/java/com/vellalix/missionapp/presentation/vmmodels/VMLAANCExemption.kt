package com.vellalix.missionapp.presentation.vmmodels

import java.io.Serializable

/**
 * Mirrors DomainLAANCExemption: every field is nullable and defaults to null.
 */
class VMLAANCExemption(
        var city: String? = null,
        var ceiling: Int? = null,
        var name: String? = null,
        var type: String? = null,
        var code: String? = null
) : Serializable
