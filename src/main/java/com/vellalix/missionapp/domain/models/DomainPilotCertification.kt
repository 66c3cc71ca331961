/*
 * Holds a pilot certification with its license number, image and certification type.
 */
package com.vellalix.missionapp.domain.models

import java.io.File

class DomainPilotCertification(
    var id: String = "",
    var licenseNumber: String? = "",
    var image: String? = "",
    var license: DomainCertificationType? = DomainCertificationType(),
    var imageFile: File? = null
)
