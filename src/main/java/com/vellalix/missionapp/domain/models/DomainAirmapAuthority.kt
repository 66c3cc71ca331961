/*
 * Read-only domain pair of an AirMap authority's id and name, both nullable.
 */
package com.vellalix.missionapp.domain.models

class DomainAirmapAuthority(
    val id: String?,
    val name: String?
)
