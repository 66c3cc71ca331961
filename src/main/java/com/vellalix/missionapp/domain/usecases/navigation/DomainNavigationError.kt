/*
 * Wraps a Throwable so a navigation failure travels as a plain value.
 */
package com.vellalix.missionapp.domain.usecases.navigation

class DomainNavigationError(val throwable: Throwable)
