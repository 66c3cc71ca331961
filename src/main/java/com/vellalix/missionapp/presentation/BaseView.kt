package com.vellalix.missionapp.presentation

import com.vellalix.missionapp.CameraProvider
import com.vellalix.missionapp.PermissionProvider

/**
 * What every screen offers its presenter: the loader, messages, permissions and the camera.
 */
interface BaseView : PermissionProvider, CameraProvider {

    fun showLoader()

    fun hideLoader()

    fun showMessage(message: String)

    fun showMessage(title: String, message: String)

    /**
     * Leaves the signed-in screens; navigation decides where to go next.
     */
    fun logout()

    /**
     * One Boolean per permission, in the order given.
     */
    fun hasPermissions(vararg permissions: String): List<Boolean>

    /**
     * The callback gets true when every permission is granted.
     */
    fun requestPermissions(vararg permissions: String, callback: (Boolean) -> Unit, resultCode: Int)

    /**
     * The icon sets the kind of message shown with the text.
     */
    fun showInfoToast(icon: InfoMessagePrompter.INFO_ICON, message: String)

    /**
     * imageSrc may be null when the message has no image.
     */
    fun showTopMessage(message: String, imageSrc: Int?)

    fun showVideoIsBeingTakenWarning()
}
