/*
 * Screen contract for loading a URL with extra request headers.
 */
package com.vellalix.missionapp.presentation.availablemission.webview

import com.vellalix.missionapp.presentation.BaseView

interface AvailableMissionWVView : BaseView {
    fun setWebviewURL(url: String, tokenMap: Map<String, String>)
}
