/*
 * Builds an email intent to a fixed support address and launches it from the application context
 * once the log Uri source finishes, attaching each emitted Uri as a stream extra.
 */
package com.vellalix.missionapp.util

import android.content.Context
import android.content.Intent
import com.vellalix.missionapp.LogProvider
import com.vellalix.missionapp.PermissionProvider
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class ContactUsManager @Inject constructor(private val appContext: Context,
                                           private val logProvider: LogProvider) {

  fun showContactUsActivity(permissionProvider: PermissionProvider){
    val emailList = arrayOf("pilots+android@acme.example")
    val intent = Intent(Intent.ACTION_SEND).apply {
      type = "vnd.android.cursor.dir/email"
      putExtra(Intent.EXTRA_EMAIL, emailList)
      putExtra(Intent.EXTRA_SUBJECT, "Acme inquiry")
      putExtra(Intent.EXTRA_TEXT, "")
    }


    // The intent is launched on completion; if the log Uri fails, the error is logged and the email
    // screen opens without the log.
    logProvider.getLogDataAsUri(permissionProvider)
        .doOnError { error ->
          Timber.e(error)
        }
        .doOnComplete {
          launchIntent(intent)
        }
        .subscribe({
          // Each emitted value becomes the stream extra, so a later value replaces an earlier one.
          intent.putExtra(Intent.EXTRA_STREAM, it)
        },{
          launchIntent(intent)
        })
  }

  private fun launchIntent(intent: Intent){
    // resolveActivity returns null when no installed app handles the intent, which would otherwise
    // make startActivity throw.
    if (intent.resolveActivity(appContext.packageManager) != null) {
      // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      appContext.startActivity(intent)
    } else {
      Timber.e(RuntimeException("Error resolving intent $intent"))
    }
  }
}
