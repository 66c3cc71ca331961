/*
 * Crash reporting where every registered context shares one listener, which attaches log output as
 * the crash description and uploads reports automatically.
 */
package com.vellalix.missionapp

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton
import net.hockeyapp.android.CrashManagerListener

/**
 * Manages crash reporting via HockeyApp
 */
@Singleton
class CrashManager @Inject constructor(logProvider: LogProvider) {
    /**
     * Created once per CrashManager and reused for every registered context.
     */
    private val crashListener = CrashListener(logProvider)

    /**
     * Registers [context] with the HockeyApp crash manager
     */
    internal fun registerActivity(context: Context) {
        net.hockeyapp.android.CrashManager.register(context, crashListener)
    }

    private class CrashListener(private val logProvider: LogProvider) : CrashManagerListener() {
        override fun getDescription(): String {
            // The crash description is whatever getLogCatData returns.
            return logProvider.getLogCatData()
        }

        override fun shouldAutoUploadCrashes(): Boolean {
            return true
        }
    }
}
