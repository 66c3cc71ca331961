/*
 * Reads and writes pilot certifications through the pilot API, with DataConverter mapping network
 * models to data models and CacheManager keeping local copies. Listing and deletion use the plain
 * API service. Add and update use the multipart service, sending form fields and an optional image
 * part built by certToImageMultipart. Each call is subscribed on the IO scheduler, and
 * certifications that are fetched or saved are written to the cache on success.
 */
package com.vellalix.missionapp.data.repos

import com.vellalix.missionapp.data.CacheManager
import com.vellalix.missionapp.data.DataConverter
import com.vellalix.missionapp.data.datamodels.DataCertificationType
import com.vellalix.missionapp.data.datamodels.DataPilotCertification
import com.vellalix.missionapp.data.network.PilotApiProviderInterface
import com.vellalix.missionapp.data.networkmodels.NetworkCertificationType
import com.vellalix.missionapp.data.networkmodels.NetworkPilotCertification

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.net.UnknownHostException

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class PilotCertificationRepositoryImpl(
        private val pilotApiProvider: PilotApiProviderInterface,
        private val cacheManager: CacheManager
) : PilotCertificationRepository {

    /**
     * Unlike the pilot's own list, the types are not cached, so any network error reaches the
     * subscriber.
     */
    override fun getPossibleCertifications(): Single<List<DataCertificationType>> {
        return pilotApiProvider.getPilotApiService().getLicenseList()
                .subscribeOn(Schedulers.io())
                .map { json ->
                    (json.data as List<NetworkCertificationType>).map { data ->
                        DataConverter.toDataCertificationType(data)
                    }
                }

    }

    /**
     * Caches the converted list on success. If the host cannot be resolved, it answers from the
     * cache instead.
     */
    override fun getPilotCertificationList(): Single<List<DataPilotCertification>>{
        return pilotApiProvider.getPilotApiService().getPilotLicenseList()
                .subscribeOn(Schedulers.io())
                .map { json ->
                    (json.data as List<NetworkPilotCertification>).map { data ->
                        DataConverter.toDataCertification(data)
                    }
                }
                .doOnSuccess {data ->
                    cacheManager.cacheCertifications(data)
                }
                .onErrorReturn { throwable ->
                    if (throwable is UnknownHostException) {
                        // Cached entries are converted back to data models. They are not written
                        // to the cache again, because doOnSuccess sits upstream of onErrorReturn.
                        cacheManager.getCachedCertifications().map { cert ->
                            DataConverter.toDataCertificate(cert)
                        }
                    } else {
                        // Every other error is rethrown, so the Single still fails rather than
                        // returning cached data.
                        throw throwable
                    }
                }
    }

    override fun addPilotCertification(certification: DataPilotCertification):
            Single<DataPilotCertification> {
        // license.id is read with !! while the arguments are built, so a null license throws to
        // the caller before any Single exists. A null licenseNumber is sent as an empty form
        // field. The reply list must hold at least one item, or first() fails the Single. Only the
        // returned certification is passed to the cache.
        return pilotApiProvider.getMultipartService()
                .addPilotCert(
                        typeId = RequestBody
                                .create(MultipartBody.FORM,
                                        certification.license!!.id),
                        licenseNumber = RequestBody
                                .create(MultipartBody.FORM,
                                        certification.licenseNumber?: ""),
                        image = certToImageMultipart(certification)

                )
                .subscribeOn(Schedulers.io())
                .map{ data -> DataConverter.toDataCertification((data.data as List<NetworkPilotCertification>).first())}
                .doOnSuccess {data ->
                    cacheManager.cacheCertifications(listOf(data))
                }
    }

    /**
     * Uses the same form fields and null rules as addPilotCertification, plus the existing
     * certification id.
     */
    override fun updatePilotCertification(certification: DataPilotCertification): Single<DataPilotCertification> {
        return pilotApiProvider.getMultipartService()
                .updatePilotCert(
                        id = certification.id,

                        typeId = RequestBody
                                .create(MultipartBody.FORM,
                                        certification.license!!.id),
                        licenseNumber = RequestBody
                                .create(MultipartBody.FORM,
                                        certification.licenseNumber?: ""),
                        image = certToImageMultipart(certification)

                )
                .subscribeOn(Schedulers.io())
                .map{ data -> DataConverter.toDataCertification((data.data as List<NetworkPilotCertification>).first())}
                .doOnSuccess {data ->
                    cacheManager.cacheCertifications(listOf(data))
                }

    }

    /**
     * toCompletable drops the response body, so callers learn only success or failure; the cache
     * is not touched here.
     */
    override fun deletePilotCertification(id: String): Completable {
        return pilotApiProvider.getPilotApiService().deletePilotCert(
                id = id
        ).subscribeOn(Schedulers.io())
                .toCompletable()
    }

    /**
     * Builds a form part named image from the certification's file, keeping the file's own name.
     * Returns null when the certification has no file.
     */
    private fun certToImageMultipart(cert: DataPilotCertification):
            MultipartBody.Part? {
        val imageFile = cert.imageFile
        if (imageFile != null) {

            val reqFile =  RequestBody
                    .create(MediaType.parse("multipart/form-data"),
                    imageFile)

            return MultipartBody.Part.createFormData("image",
                    imageFile.name, reqFile)

        } else {
            return null
        }
    }
}
