/*
 * Defines the Realm-persisted record of one pilot certification, with its license number, image
 * and a license reference.
 */
package com.vellalix.missionapp.data.realm

import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import java.io.File

open class DBPilotCertification(
        @PrimaryKey var id: String = "",
        var licenseNumber: String? = null,
        var image: String? = null,
        var license: DBCertificationType? = null,
        @Ignore var imageFile: File? = null
) : RealmObject()
