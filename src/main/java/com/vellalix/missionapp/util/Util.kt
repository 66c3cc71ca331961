/*
 * Opens directions to a coordinate, first in the Google Maps app, then in any app that handles the
 * URL, and shows a toast when neither can start.
 */
package com.vellalix.missionapp.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import java.util.Locale

object Util {

  fun navigateToLocation(latitude: Double, longitude: Double, address: String, appContext: Context) {
    // Locale.ENGLISH keeps the decimal point a period, so 12.5 formats as 12.500000 rather than
    // 12,500000 under a comma locale.
    val uri = String.format(Locale.ENGLISH, "http://maps.google.com/maps?daddr=%f,%f (%s)", latitude, longitude, address)
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
    intent.`package` = "com.google.android.apps.maps"
    intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_TASK
    try {
      appContext.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
      try {
        val unrestrictedIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        unrestrictedIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        appContext.startActivity(unrestrictedIntent)
      } catch (innerException: ActivityNotFoundException) {
        Toast.makeText(appContext, "Please install a maps application", Toast.LENGTH_LONG)
            .show()
      }
    }
  }
}
