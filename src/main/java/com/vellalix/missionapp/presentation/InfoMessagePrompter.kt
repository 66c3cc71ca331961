package com.vellalix.missionapp.presentation

import android.content.Context
import android.view.Gravity
import android.widget.Toast

/**
 * Short messages shown over a screen: a toast that says what kind of message it is, or a
 * message at the top.
 */
object InfoMessagePrompter {

    /**
     * The label is put before the message; for example, ERROR with "No signal" shows "Error: No
     * signal".
     */
    enum class INFO_ICON(val label: String) {
        SUCCESS("Done"),
        WARNING("Warning"),
        ERROR("Error")
    }

    /**
     * A short toast, so quick confirmations do not stay on screen.
     */
    fun showInfoToast(context: Context, icon: INFO_ICON, message: String) =
            Toast.makeText(context, "${icon.label}: $message", Toast.LENGTH_SHORT).show()

    /**
     * A message with an image is shown as text only; the toast can't carry the image.
     */
    fun showTopMessage(context: Context, message: String) =
            Toast.makeText(context, message, Toast.LENGTH_LONG).apply { setGravity(Gravity.TOP, 0, 0) }.show()
}
