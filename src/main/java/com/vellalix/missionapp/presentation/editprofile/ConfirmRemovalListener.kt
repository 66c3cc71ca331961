/*
 * Dialog click handler that runs the supplied removal callback, ignoring the dialog and button
 * index.
 */
package com.vellalix.missionapp.presentation.editprofile

import android.content.DialogInterface

internal class ConfirmRemovalListener(private val callback: () -> Unit): DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        callback()
    }
}
