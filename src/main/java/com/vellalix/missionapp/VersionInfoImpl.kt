/*
 * Builds the version text once, at construction, from BuildConfig constants, the package's last
 * update time and device Build fields, then serves it as fixed strings. shortInfo holds only the
 * version name. longInfo is a multi-line banner that adds the version code, formatted update time,
 * application id and hardware details.
 */
package com.vellalix.missionapp

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.text.SimpleDateFormat

class VersionInfoImpl (
        context: Context
): VersionInfo {

    override val applicationId = BuildConfig.APPLICATION_ID

    /**
     * Uses the device's default locale and time zone, with a two-digit year and a 12-hour clock
     * with an AM/PM marker.
     */
    private val formatter = SimpleDateFormat("EEE MM/dd/yy hh:mm a")
    private val updateTime: Long
    private val serverUrl: String
    private val apiKey: String

    override val shortInfo: String

    override val longInfo: String

    init {
        try {
            // Flags of 0 request no extra package details; only lastUpdateTime is read from the
            // result.
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // Milliseconds since the epoch of the install or last update; it appears as Build Date
            // in the banner.
            updateTime = packageInfo.lastUpdateTime
            serverUrl = context.resources.getString(R.string.VELLALIX_SERVER_URL)
            apiKey = context.resources.getString(R.string.VELLALIX_API_KEY)
        } catch (e: PackageManager.NameNotFoundException) {
            // Really should never get this. It would mean the package files aren't there.
            throw RuntimeException(e)
        }

        shortInfo = "App Version ${BuildConfig.VERSION_NAME}"

        // trimIndent removes the common leading whitespace so the banner starts at column zero.
        // The ABI list is folded by reduce into one comma-separated string.
        longInfo = """
       ____                                  ____
      |  _ \   _ __    ___    _ __     ___  | __ )    __ _   ___    ___
      | | | | | '__|  / _ \  | '_ \   / _ \ |  _ \   / _` | / __|  / _ \
      | |_| | | |    | (_) | | | | | |  __/ | |_) | | (_| | \__ \ |  __/
      |____/  |_|     \___/  |_| |_|  \___| |____/   \__,_| |___/  \___|
      Pilot App Version ${BuildConfig.VERSION_NAME}-${BuildConfig.VERSION_CODE}
      Build Date: ${formatter.format(updateTime)}
      BuildConfig.VERSION_CODE: ${BuildConfig.VERSION_CODE}
      BuildConfig.APPLICATION_ID: ${BuildConfig.APPLICATION_ID}
      Build.BRAND: ${Build.BRAND}
      Build.HARDWARE: ${Build.HARDWARE}
      Build.MANUFACTURER: ${Build.MANUFACTURER}
      Build.MODEL: ${Build.MODEL}
      Build.SUPPORTED_ABIS: ${Build.SUPPORTED_ABIS.reduce { acc, element -> "$acc, $element" }}""".trimIndent()
    }
}
