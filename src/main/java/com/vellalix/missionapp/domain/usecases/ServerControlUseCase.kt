/*
 * Exposes server switching and maps the active API server to the portal address shown in webviews,
 * with the production portal as fallback.
 */
package com.vellalix.missionapp.domain.usecases

import com.vellalix.missionapp.data.ServerManager

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ServerControlUseCase @Inject constructor(private val serverManager: ServerManager) {
    fun shouldAllowServerSwitching(): Boolean {
        return serverManager.allowServerSwitching()
    }

    fun switchServer(server: ServerManager.Server) = serverManager.setServer(server)

    /**
     * Finds the ServerManager.Server whose httpAddress equals the current address, then the
     * WebviewServer for it; an address matching QA2 yields QA2's portal, while an unknown address
     * falls through to PRODUCTION.
     */
    fun getCurrentServer(): String = WebviewServer.values()
            .associateBy(WebviewServer::apiServer)[ServerManager.Server
            .values().associateBy(ServerManager.Server::httpAddress)[serverManager.getServerAddress()]]
            ?.pilotServer
            ?: WebviewServer.PRODUCTION.pilotServer

    /**
     * Empty string when the manager has no key.
     */
    fun getCurrentAPIKey(): String = serverManager.getServerKey() ?: ""

    private enum class WebviewServer(internal val apiServer: ServerManager.Server, internal val pilotServer: String) {
        STAGING(ServerManager.Server.STAGING, "https://portal.staging.example"),
        QA1(ServerManager.Server.QA1, "https://portal-qa1.example"),
        QA2(ServerManager.Server.QA2, "https://portal-qa2.example"),
        QA3(ServerManager.Server.QA3, "https://portal-qa3.example"),
        QA4(ServerManager.Server.QA4, "https://portal-qa4.example"),
        QA5(ServerManager.Server.QA5, "https://portal-qa5.example"),
        QA6(ServerManager.Server.QA6, "https://portal-qa6.example"),
        PRODUCTION(ServerManager.Server.PRODUCTION, "https://portal.example"),
    }
}
