package com.vellalix.missionapp.util

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

class MissionWebClient : WebViewClient() {

  /**
   * Always returns true, so the WebView never loads a URL on its own; each one is either reloaded
   * here or handed to another app.
   */
  override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
    when {
      // Load urls tagged for Android into the webview
      url.contains("source=android") -> view?.loadUrl(url)
      else -> {
        // Launch in default browser
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        view?.context?.startActivity(intent)
      }
    }
    return true
  }
}
