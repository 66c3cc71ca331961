/*
 * Declares pilot certification access: list the certification types and the pilot's own
 * certifications, add or update one and get the server's version back, or delete one by id.
 */
package com.vellalix.missionapp.data.repos

import com.vellalix.missionapp.data.datamodels.DataCertificationType
import com.vellalix.missionapp.data.datamodels.DataPilotCertification

import io.reactivex.Completable
import io.reactivex.Single

interface PilotCertificationRepository {
    fun getPossibleCertifications(): Single<List<DataCertificationType>>
    fun getPilotCertificationList(): Single<List<DataPilotCertification>>

    fun addPilotCertification(certification: DataPilotCertification): Single<DataPilotCertification>
    fun updatePilotCertification(certification: DataPilotCertification): Single<DataPilotCertification>
    fun deletePilotCertification(id: String): Completable
}
