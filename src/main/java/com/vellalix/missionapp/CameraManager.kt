/*
 * Each photo request gets a timestamped temporary JPEG in the app's files directory. The file and
 * the caller's callback are stored under the request id, and a CameraProvider is asked to fill the
 * file. When the provider reports that id back, the stored callback receives the file.
 */
package com.vellalix.missionapp

import android.content.Context
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CameraManager @Inject constructor(var appContext: Context) {
    private var files: HashMap<Int, Pair<File, (File) -> Unit>> = hashMapOf()

    fun takePhoto(id: Int, callback: (File) -> Unit, cameraProvider: CameraProvider) {
        val file = createImageFile()
        // The entry is stored before the camera opens, so a callback that arrives at once still
        // finds it. A repeated id replaces the earlier entry.
        files[id] = Pair(file, callback)

        cameraProvider.openCamera(id, file, this::processCallback)
    }

    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())

        return File.createTempFile(
                timeStamp,
                ".jpg",
                appContext.filesDir
        )
    }

    private fun processCallback(id: Int) {
        // Ids with no stored entry are ignored.
        files[id]?.let {
            it.second(it.first)
        }
    }
}
