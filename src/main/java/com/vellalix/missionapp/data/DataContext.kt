/*
 * Supplies the app context, Application, API key, server URL and whether server switching is
 * allowed.
 */
package com.vellalix.missionapp.data

import android.app.Application
import android.content.Context

interface DataContext {
    val appContext: Context

    fun application(): Application

    fun vellalixApiKey(): String

    fun vellalixServerUrl(): String

    fun allowServerSwitching(): Boolean
}
