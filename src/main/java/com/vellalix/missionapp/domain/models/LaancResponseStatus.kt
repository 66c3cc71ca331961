/*
 * LAANC request states, each paired with its string identifier; NONE has none.
 */
package com.vellalix.missionapp.domain.models

enum class LaancResponseStatus(val identifier: String?) {
    NONE(null),
    PENDING("pending"),
    ACCEPTED("accepted"),
    REJECTED("rejected"),
    NOT_REQUESTED("not_requested"),
    CANCELLED("cancelled")
}
