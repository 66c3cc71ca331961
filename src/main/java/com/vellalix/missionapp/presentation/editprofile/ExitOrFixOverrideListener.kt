/*
 * Dialog click handler that runs the supplied override callback, ignoring the dialog and button
 * index.
 */
package com.vellalix.missionapp.presentation.editprofile

import android.content.DialogInterface

internal class ExitOrFixOverrideListener(private val overrideCallback: () -> Unit): DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        overrideCallback()
    }
}
