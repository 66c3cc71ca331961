/*
 * Exposes the application context and build version details to presentation code; MissionAppImpl
 * implements it.
 */
package com.vellalix.missionapp

import android.content.Context

interface PresoContext {
    val appContext: Context
    val versionInfo: VersionInfo
}
