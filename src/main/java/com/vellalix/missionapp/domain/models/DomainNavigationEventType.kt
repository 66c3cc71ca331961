/*
 * Lists the two kinds of navigation event: going to a target or terminating.
 */
package com.vellalix.missionapp.domain.models

enum class DomainNavigationEventType {
    GO_TO,
    TERMINATE
}
