/*
 * Pairs a navigation event type with its target. Both are fixed at construction.
 */
package com.vellalix.missionapp.domain.models

import com.vellalix.missionapp.domain.usecases.navigation.DomainNavigationTarget

class DomainNavigationEvent(val eventType: DomainNavigationEventType,
                            val target: DomainNavigationTarget)
