/*
 * The application class installs a Timber tree that forwards only warnings and errors to Logcat,
 * planted before the base class starts.
 */
package com.vellalix.missionapp

import android.util.Log

import timber.log.Timber

class MissionApp : MissionAppImpl() {

    override fun onCreate() {
        // Planted before super.onCreate so logging during base startup already goes through the
        // tree.
        Timber.plant(
                CrashReportingTree()
        )

        super.onCreate()
    }

    /** A tree which logs important information for crash reporting.  */
    private class CrashReportingTree : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO) {
                return
            }

            // Passing a Throwable with ERROR or WARN logs the message twice: once here, then again
            // with its stack trace.
            Log.println(priority, tag, message)

            if (t != null) {
                if (priority == Log.ERROR) {
                    Log.e(tag, message, t)
                } else if (priority == Log.WARN) {
                    Log.w(tag, message, t)
                }
            }
        }
    }
}
