/*
 * Holds one pilot certification being viewed or edited. A blank id marks one not yet saved, and
 * the image may be a remote path, a local file, or both.
 */
package com.vellalix.missionapp.presentation.vmmodels

import java.io.File

class VMPilotCertification(
        var id: String = "",
        var licenseNumber: String? = "",
        var image: String? = "",
        var license: VMCertificationType? = VMCertificationType(),
        var imageFile: File? = null
) {

    fun isNewCertification() = id.isBlank()

    /**
     * True when a non-empty image path or an existing local file is present; with image "" and no
     * file it is false.
     */
    fun hasImage(): Boolean {
        val noRemotePath = image.isNullOrEmpty()
        val noLocalFile = imageFile?.exists() != true
        return !(noRemotePath && noLocalFile)
    }

}
