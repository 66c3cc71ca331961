/*
 * Mutable exemption record whose fields are all nullable and default to null.
 */
package com.vellalix.missionapp.domain.models

class DomainLAANCExemption(
    var city: String? = null,
    var ceiling: Int? = null,
    var name: String? = null,
    var type: String? = null,
    var code: String? = null
)
