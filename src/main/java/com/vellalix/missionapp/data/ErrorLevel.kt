/*
 * Severities for ErrorManager.recordError, each sent through the matching Rollbar call.
 */
package com.vellalix.missionapp.data

enum class ErrorLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    CRITICAL
}
