/*
 * Holds an authority's authorization, converting the raw status string to a LaancResponseStatus
 * once at construction.
 */
package com.vellalix.missionapp.domain.models

class DomainAirmapAuthorization(
    val description: String?,
    status: String?,
    val message: String?,
    val authority: DomainAirmapAuthority
) {

    /**
     * A status matching none of the six identifiers, such as an unknown string, becomes NONE, so
     * this field is never null.
     */
    val status = when (status) {
        LaancResponseStatus.NONE.identifier -> LaancResponseStatus.NONE
        LaancResponseStatus.PENDING.identifier -> LaancResponseStatus.PENDING
        LaancResponseStatus.ACCEPTED.identifier -> LaancResponseStatus.ACCEPTED
        LaancResponseStatus.REJECTED.identifier -> LaancResponseStatus.REJECTED
        LaancResponseStatus.NOT_REQUESTED.identifier -> LaancResponseStatus.NOT_REQUESTED
        LaancResponseStatus.CANCELLED.identifier -> LaancResponseStatus.CANCELLED
        else -> LaancResponseStatus.NONE
    }
}
