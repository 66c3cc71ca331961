/*
 * Camera-opening contract; CameraManager passes its photo id as requestCode and expects it back.
 */
package com.vellalix.missionapp

import java.io.File

interface CameraProvider {
    fun openCamera(requestCode: Int, fileLoc: File, callback: (Int) -> Unit)
}
