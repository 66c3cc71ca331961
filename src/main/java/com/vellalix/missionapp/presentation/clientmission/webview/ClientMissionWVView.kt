/*
 * Lists the calls a presenter makes on the client mission web view screen: deep links, an external
 * flight app, LAANC dialogs, arrive/depart state, a timestamp and the web view URL with its
 * tokens.
 */
package com.vellalix.missionapp.presentation.clientmission.webview

import com.vellalix.missionapp.domain.usecases.mission.MissionUseCase
import com.vellalix.missionapp.presentation.BaseView

interface ClientMissionWVView : BaseView {
    fun disableDeepLink()
    fun enableExternalFlightApp(appName: String)
    fun openDJIGo4()
    fun showLAANCDialog()
    fun showSuccessfulLAANCDialog()
    fun showFailedLAANCDialog()
    fun setDeepLink(deeplink: String, appName: String)
    fun setArriveDepartState(state: MissionUseCase.ArriveDepartState)
    fun setTimestampText(text: String)
    fun setWebviewURL(url: String, tokenMap: Map<String, String>)
    fun setAnyApp()
}
