/*
 * Mutable certification record; id defaults to empty, the other fields to null, and imageFile can
 * hold a local java.io.File.
 */
package com.vellalix.missionapp.data.datamodels

import java.io.File

class DataPilotCertification(
        var id: String="",
        var licenseNumber: String?=null,
        var image: String?=null,
        var license: DataCertificationType?=null,
        var imageFile: File?=null
)
