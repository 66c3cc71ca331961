/*
 * Dialog click handler that only dismisses the dialog and runs no override.
 */
package com.vellalix.missionapp.presentation.editprofile

import android.content.DialogInterface

internal object ExitOrFixDismissListener: DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
