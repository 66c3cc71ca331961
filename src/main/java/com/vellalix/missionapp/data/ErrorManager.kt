/*
 * Reports throwables to Rollbar at a chosen severity, tagged with the name of the server the app
 * currently points at, and also logs each one through Timber. Rollbar is initialised once, when
 * this singleton is constructed.
 */
package com.vellalix.missionapp.data

import android.content.Context
import com.rollbar.android.Rollbar
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class ErrorManager @Inject constructor(private val serverManager: ServerManager, context: Context) {

    private enum class AddressToTag(val address: String, val tagName: String) {
        STAGING(ServerManager.Server.STAGING.httpAddress, "Staging"),
        QA1(ServerManager.Server.QA1.httpAddress, "QA 1"),
        QA2(ServerManager.Server.QA2.httpAddress, "QA 2"),
        QA3(ServerManager.Server.QA3.httpAddress, "QA 3"),
        QA4(ServerManager.Server.QA4.httpAddress, "QA 4"),
        QA5(ServerManager.Server.QA5.httpAddress, "QA 5"),
        QA6(ServerManager.Server.QA6.httpAddress, "QA 6"),
        PRODUCTION(ServerManager.Server.PRODUCTION.httpAddress, "Production"),
    }

    private val rollbar: Rollbar
    /**
     * Keyed by address; if two servers shared an address, the later constant would win.
     */
    private val serverMap = AddressToTag.values().associateBy(AddressToTag::address)

    init {
        Rollbar.init(context)
        rollbar = Rollbar.instance()
    }

    fun recordError(error: Throwable, level: ErrorLevel = ErrorLevel.ERROR) {
        // Any address not in the table is reported under the Production tag.
        val tagName = serverMap[serverManager.serverAddress]?.tagName ?: AddressToTag.PRODUCTION.tagName
        val config = mapOf("server" to tagName)
        when (level) {
            ErrorLevel.DEBUG -> rollbar.debug(error, config)
            ErrorLevel.INFO -> rollbar.info(error, config)
            ErrorLevel.WARNING -> rollbar.warning(error, config)
            ErrorLevel.ERROR -> rollbar.error(error, config)
            ErrorLevel.CRITICAL -> rollbar.critical(error, config)
        }
        // Timber logs at error priority whatever level was chosen.
        Timber.e(error)
    }
}
