/*
 * Gives each notification kind a path-like type name and converts a name back to its kind.
 */
package com.vellalix.missionapp.domain.models

enum class DomainNotificationType constructor(val typeName: String) {
    BLOG_NEW("blog/new"),
    PILOT_MISSION_NEW("pilot/mission/new"),
    APP_UPDATED("app/updated"),
    PILOT_MISSION_UPDATED("pilot/mission/updated"),
    PILOT_PAYOUT_NEW("pilot/payout/new"),
    PILOT_UPDATE_TO_STRIPE("pilot/profile/stripe_onboarding"),
    PILOT_MISSION_PANO_REJECT("pilot/mission/pano_reject"),
    PILOT_MISSION_PANO_ACCEPT("pilot/mission/pano_accept"),
    PILOT_MISSION_GETTY_ACCEPT("pilot/mission/getty_accept"),
    PILOT_MISSION_GETTY_REJECT("pilot/mission/getty_reject"),
    UNRECOGNIZED("unrecognized");

    companion object {
        /**
         * Scans all values for an exact, case-sensitive match on typeName. A null or unmatched
         * name yields UNRECOGNIZED; for example, "blog/new" gives BLOG_NEW while "Blog/New" gives
         * UNRECOGNIZED.
         */
        fun fromTypeName(typeName: String?) : DomainNotificationType = values().find { it -> it.typeName == typeName } ?: UNRECOGNIZED
    }
}
