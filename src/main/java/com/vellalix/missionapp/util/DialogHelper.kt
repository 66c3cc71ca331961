/*
 * Builds the app's alert dialogs. The location prompt reports the "Don't ask again" box to
 * whichever answer is chosen. The update prompt's Update button goes through openStore, which
 * tries the store app first and falls back to the web listing when no app handles the store link.
 */
package com.vellalix.missionapp.util

import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.CheckBox
import com.vellalix.missionapp.presentation.vmmodels.VMVersionCheck

object DialogHelper {

    /**
     * Asks to turn on the device's location. Both answers pass whether "Don't ask again" is
     * ticked.
     */
    fun getEnableLocationServiceDialog(context: Context, onEnable: (Boolean) -> Unit, onDismiss: (Boolean) -> Unit): Dialog {
        // Kept outside the builder so both button callbacks read its checked state at the moment
        // of the click.
        val dontAskAgain = CheckBox(context).apply { text = "Don't ask again" }
        return AlertDialog.Builder(context)
                .setTitle("Location is off")
                .setMessage("Turn on your device's location to see the local weather.")
                .setView(dontAskAgain)
                .setPositiveButton("Turn on") { _, _ -> onEnable(dontAskAgain.isChecked) }
                .setNegativeButton("Not now") { _, _ -> onDismiss(dontAskAgain.isChecked) }
                .create()
    }

    /**
     * A required update can't be dismissed: its Update button opens the store and the dialog
     * stays. A recommended one can wait.
     */
    fun showUpdateAppModal(context: Context, versionCheck: VMVersionCheck) {
        // Only REQUIRED counts as required; any other status gives a cancelable dialog with a
        // Later button.
        val required = versionCheck.status == VMVersionCheck.UpgradeStatus.REQUIRED
        val dialog = AlertDialog.Builder(context)
                .setTitle(versionCheck.title ?: "Update available")
                .setMessage(versionCheck.details)
                .setCancelable(!required)
                .setPositiveButton("Update", null)
                .apply { if (!required) setNegativeButton("Later", null) }
                .show()
        // Set after show() because a listener given to the builder's button dismisses the dialog
        // on click. Replacing it here keeps a required update on screen after the store opens.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            openStore(context)
            if (!required) dialog.dismiss()
        }
    }

    private fun openStore(context: Context) {
        try {
            // Without an app for the market scheme, startActivity throws ActivityNotFoundException
            // and the catch opens the same package's listing over https.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}")))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")))
        }
    }
}
