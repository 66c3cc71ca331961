/*
 * Immutable per-authority authorization result; status stays a raw string and every field defaults
 * to null.
 */
package com.vellalix.missionapp.domain.models

class DomainLAANCFlightAuth(
    val authorityId: String? = null,
    val authorityName: String? = null,
    val message: String? = null,
    val status: String? = null,
    val confirmationNumber: String? = null
)
