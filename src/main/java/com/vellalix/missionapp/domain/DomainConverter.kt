/*
 * Translates model objects between the app's layers: Realm records for locally captured media (the
 * DB*Meta types), data-layer models (Data*, with some Network* types nested in them), and the
 * domain models the rest of the app uses. It also builds domain LAANC authorizations from raw JSON
 * and network LAANC responses from domain ones. Every conversion is a pure function on a stateless
 * singleton, so calls need no particular order. Composite converters call child converters, so one
 * mission conversion also brings along its shots, images, videos, payouts, location and LAANC
 * data. Each method has its own rule for missing children: it returns a default-constructed
 * object, returns null, or substitutes empty strings or 0.0, so a round trip does not always give
 * back identical values.
 */
package com.vellalix.missionapp.domain

import com.vellalix.missionapp.data.datamodels.DataCertificationType
import com.vellalix.missionapp.data.datamodels.DataDeviceType
import com.vellalix.missionapp.data.datamodels.DataDrone
import com.vellalix.missionapp.data.datamodels.DataDroneCamera
import com.vellalix.missionapp.data.datamodels.DataDroneType
import com.vellalix.missionapp.data.datamodels.DataEquipmentType
import com.vellalix.missionapp.data.datamodels.DataImage
import com.vellalix.missionapp.data.datamodels.DataLAANCExemption
import com.vellalix.missionapp.data.datamodels.DataLAANCFlight
import com.vellalix.missionapp.data.datamodels.DataLAANCFlightAuth
import com.vellalix.missionapp.data.datamodels.DataLocation
import com.vellalix.missionapp.data.datamodels.DataMission
import com.vellalix.missionapp.data.datamodels.DataMissionReschedule
import com.vellalix.missionapp.data.datamodels.DataNotification
import com.vellalix.missionapp.data.datamodels.DataPayout
import com.vellalix.missionapp.data.datamodels.DataPilot
import com.vellalix.missionapp.data.datamodels.DataPilotCertification
import com.vellalix.missionapp.data.datamodels.DataPilotDevice
import com.vellalix.missionapp.data.datamodels.DataPilotEquipment
import com.vellalix.missionapp.data.datamodels.DataPilotPayout
import com.vellalix.missionapp.data.datamodels.DataPointOfInterest
import com.vellalix.missionapp.data.datamodels.DataRescheduleReason
import com.vellalix.missionapp.data.datamodels.DataShot
import com.vellalix.missionapp.data.datamodels.DataShotType
import com.vellalix.missionapp.data.datamodels.DataVersionCheck
import com.vellalix.missionapp.data.datamodels.DataVideo
import com.vellalix.missionapp.data.networkmodels.NetworkLAANCAuth
import com.vellalix.missionapp.data.networkmodels.NetworkLAANCResponse
import com.vellalix.missionapp.data.networkmodels.NetworkShot
import com.vellalix.missionapp.data.networkmodels.NetworkShotType
import com.vellalix.missionapp.data.networkmodels.NetworkVideo
import com.vellalix.missionapp.data.realm.DBImageMeta
import com.vellalix.missionapp.data.realm.DBMissionMeta
import com.vellalix.missionapp.data.realm.DBShotMeta
import com.vellalix.missionapp.data.realm.DBVideoMeta
import com.vellalix.missionapp.domain.metamodels.DomainImageMeta
import com.vellalix.missionapp.domain.metamodels.DomainMissionMeta
import com.vellalix.missionapp.domain.metamodels.DomainShotMeta
import com.vellalix.missionapp.domain.metamodels.DomainVideoMeta
import com.vellalix.missionapp.domain.models.DomainAirmapAuthority
import com.vellalix.missionapp.domain.models.DomainAirmapAuthorization
import com.vellalix.missionapp.domain.models.DomainCertificationType
import com.vellalix.missionapp.domain.models.DomainDeviceType
import com.vellalix.missionapp.domain.models.DomainDrone
import com.vellalix.missionapp.domain.models.DomainDroneCamera
import com.vellalix.missionapp.domain.models.DomainDroneType
import com.vellalix.missionapp.domain.models.DomainEquipmentType
import com.vellalix.missionapp.domain.models.DomainImage
import com.vellalix.missionapp.domain.models.DomainLAANCExemption
import com.vellalix.missionapp.domain.models.DomainLAANCFlight
import com.vellalix.missionapp.domain.models.DomainLAANCFlightAuth
import com.vellalix.missionapp.domain.models.DomainLocation
import com.vellalix.missionapp.domain.models.DomainMission
import com.vellalix.missionapp.domain.models.DomainMissionReschedule
import com.vellalix.missionapp.domain.models.DomainNotification
import com.vellalix.missionapp.domain.models.DomainNotificationType
import com.vellalix.missionapp.domain.models.DomainPayout
import com.vellalix.missionapp.domain.models.DomainPilot
import com.vellalix.missionapp.domain.models.DomainPilotCertification
import com.vellalix.missionapp.domain.models.DomainPilotDevice
import com.vellalix.missionapp.domain.models.DomainPilotEquipment
import com.vellalix.missionapp.domain.models.DomainPilotPayout
import com.vellalix.missionapp.domain.models.DomainPointOfInterest
import com.vellalix.missionapp.domain.models.DomainRescheduleReason
import com.vellalix.missionapp.domain.models.DomainShot
import com.vellalix.missionapp.domain.models.DomainShotType
import com.vellalix.missionapp.domain.models.DomainVersionCheck
import com.vellalix.missionapp.domain.models.DomainVideo

import io.realm.RealmList

import java.io.File

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.json.JSONObject

/**
 * Singleton with no fields; each member only reads its argument and builds a new object.
 */
object DomainConverter {

    /**
     * Builds the domain media record from the Realm one by mapping each of the three child lists
     * through its single-item converter, keeping list order; an empty Realm list gives an empty
     * domain list. toDBMissionMeta is the reverse, so a child list added to one side must be added
     * to both.
     */
    fun toDomainMissionMeta(missionMeta: DBMissionMeta): DomainMissionMeta {
        return DomainMissionMeta(
            shots = missionMeta.shots.map { DomainConverter.toDomainShotMeta(it) },
            images = missionMeta.images.map { DomainConverter.toDomainImageMeta(it) },
            videos = missionMeta.videos.map { DomainConverter.toDomainVideoMeta(it) },
            id = missionMeta.id
        )
    }

    /**
     * Copies the three shot fields one to one; toDBShotMeta copies the same three back, so the two
     * change together.
     */
    fun toDomainShotMeta(shotMeta: DBShotMeta): DomainShotMeta {
        return DomainShotMeta(
            shotName = shotMeta.shotName,
            id = shotMeta.id,
            descriptionMarkdown = shotMeta.descriptionMarkdown
        )
    }

    /**
     * Turns a stored image record into its domain form. A null stored fileName becomes an empty
     * string, so the domain name is never null, and the stored imageId is exposed as
     * uploadedAssetId. Stored paths become File objects only while they still name an existing
     * regular file. For example, a photo deleted from storage after capture comes back with file =
     * null while the other fields stay as stored.
     */
    fun toDomainImageMeta(imageMeta: DBImageMeta): DomainImageMeta {
        return DomainImageMeta(
            fileName = imageMeta.fileName ?: "",
            fileIndex = imageMeta.fileIndex,
            shotId = imageMeta.shotId,
            id = imageMeta.id,
            timeCreated = imageMeta.timeCreated,
            isUploaded = imageMeta.isUploaded,
            uploadedAssetId = imageMeta.imageId,
            uploadUrl = imageMeta.uploadUrl,
            baseKey = imageMeta.baseKey,
            file = getFileOrNull(imageMeta.filePath),
            thumbnailFile = getFileOrNull(imageMeta.thumbnailFilename)
        )
    }

    fun toDomainVideoMeta(videoMeta: DBVideoMeta): DomainVideoMeta {
        return DomainVideoMeta(
            durationInSeconds = videoMeta.durationInSeconds,
            thumbnailUrl = videoMeta.thumbnailUrl,
            fileName = videoMeta.fileName ?: "",
            fileIndex = videoMeta.fileIndex,
            shotId = videoMeta.shotId,
            id = videoMeta.id,
            timeCreated = videoMeta.timeCreated,
            isUploaded = videoMeta.isUploaded,
            uploadedAssetId = videoMeta.videoId,
            uploadUrl = videoMeta.uploadUrl,
            baseKey = videoMeta.baseKey,
            file = getFileOrNull(videoMeta.filePath),
            thumbnailFile = getFileOrNull(videoMeta.thumbnailFilename),
            city = videoMeta.city,
            state = videoMeta.state,
            country = videoMeta.country,
            latitude = videoMeta.latitude,
            longitude = videoMeta.longitude,
            missionId = videoMeta.missionId
        )
    }

    /**
     * Resolves a stored path to a File. It yields null when the path is null or File.isFile() is
     * false, for example when the file is gone or the path is a directory. toDBImageMeta and
     * toDBVideoMeta write back file?.absolutePath, so a file that has vanished is saved as a null
     * path on the next write.
     */
    private fun getFileOrNull(filename: String?): File? {
        return if (filename != null && File(filename).isFile()) File(filename) else null
    }

    /**
     * Maps a data notification to the domain one. createdAt goes through Joda's DateTime(Object,
     * DateTimeZone) constructor, which picks a converter by the value's runtime type. An ISO-8601
     * string is parsed and shown in the device's default zone, an unparsable string throws
     * IllegalArgumentException, and a null value is taken as the current time. The type is looked
     * up by name with DomainNotificationType.fromTypeName.
     */
    internal fun toDomainNotification(notification: DataNotification): DomainNotification {
        return DomainNotification(
            id = notification.id,
            title = notification.title,
            body = notification.body,
            iconUrl = notification.iconUrl,
            appRouteUrl = notification.appRouteUrl,
            readStatus = notification.readStatus,
            createdAt = DateTime(notification.createdAt, DateTimeZone.getDefault()),
            notificationType = DomainNotificationType.fromTypeName(notification.notificationType),
            meta = notification.meta
        )
    }

    /**
     * Builds the Realm record for a mission's captured media. Each child list is converted item by
     * item and copied into a fresh RealmList, because the DBMissionMeta constructor takes
     * RealmLists. Order is kept, and an empty domain list gives an empty RealmList.
     */
    fun toDBMissionMeta(missionMeta: DomainMissionMeta): DBMissionMeta {
        // A RealmList built with its no-argument constructor is an unmanaged in-memory list, so
        // filling these three lists needs no open Realm or write transaction.
        val shots = RealmList<DBShotMeta>()
        shots.addAll(missionMeta.shots.map { DomainConverter.toDBShotMeta(it) })
        val images = RealmList<DBImageMeta>()
        images.addAll(missionMeta.images.map { DomainConverter.toDBImageMeta(it) })
        val videos = RealmList<DBVideoMeta>()
        videos.addAll(missionMeta.videos.map { DomainConverter.toDBVideoMeta(it) })

        return DBMissionMeta(
            shots = shots,
            images = images,
            videos = videos,
            id = missionMeta.id
        )
    }

    fun toDBShotMeta(shotMeta: DomainShotMeta): DBShotMeta {
        return DBShotMeta(
            shotName = shotMeta.shotName,
            id = shotMeta.id,
            descriptionMarkdown = shotMeta.descriptionMarkdown
        )
    }

    fun toDBImageMeta(imageMeta: DomainImageMeta): DBImageMeta {
        return DBImageMeta(
            filePath = imageMeta.file?.absolutePath,
            fileIndex = imageMeta.fileIndex,
            shotId = imageMeta.shotId,
            id = imageMeta.id,
            imageId = imageMeta.uploadedAssetId,
            isUploaded = imageMeta.isUploaded,
            uploadUrl = imageMeta.uploadUrl,
            baseKey = imageMeta.baseKey,
            thumbnailFilename = imageMeta.thumbnailFile?.absolutePath,
            fileName = imageMeta.fileName,
            timeCreated = imageMeta.timeCreated
        )
    }

    /**
     * Video counterpart of toDBImageMeta. It stores absolute paths for the file and thumbnail,
     * puts uploadedAssetId into videoId, and copies duration, place, coordinates and missionId
     * unchanged.
     */
    fun toDBVideoMeta(videoMeta: DomainVideoMeta): DBVideoMeta {
        return DBVideoMeta(
            filePath = videoMeta.file?.absolutePath,
            fileIndex = videoMeta.fileIndex,
            shotId = videoMeta.shotId,
            id = videoMeta.id,
            videoId = videoMeta.uploadedAssetId,
            isUploaded = videoMeta.isUploaded,
            uploadUrl = videoMeta.uploadUrl,
            baseKey = videoMeta.baseKey,
            durationInSeconds = videoMeta.durationInSeconds,
            thumbnailFilename = videoMeta.thumbnailFile?.absolutePath,
            city = videoMeta.city,
            state = videoMeta.state,
            country = videoMeta.country,
            missionId = videoMeta.missionId,
            latitude = videoMeta.latitude,
            longitude = videoMeta.longitude,
            fileName = videoMeta.fileName,
            timeCreated = videoMeta.timeCreated
        )
    }

    /**
     * Copies a data pilot into the domain pilot field by field. payoutTotal is renamed to
     * totalPayout. Both payment processor fields turn null into an empty string, so domain code
     * can read them without null checks. Profile data, mission counts, availability flags, optIns
     * and missingData pass through unchanged.
     */
    internal fun toDomainPilot(data: DataPilot): DomainPilot {
        return DomainPilot(
            id = data.id,
            firstName = data.firstName,
            lastName = data.lastName,
            email = data.email,
            password = data.password,
            address = data.address,
            address2 = data.address2,
            city = data.city,
            state = data.state,
            postalCode = data.postalCode,
            country = data.country,
            latitude = data.latitude,
            longitude = data.longitude,
            droneSystem = data.droneSystem,
            paymentProcessor = data.paymentProcessor ?: "",
            paymentProcessorId = data.paymentProcessorId ?: "",
            travelDistance = data.travelDistance,
            phone = data.phone,
            pathToProfilePicture = data.pathToProfilePicture,
            profilePictureFile = data.profilePictureFile,
            createdAt = data.createdAt,
            totalClientMissions = data.totalClientMissions,
            totalPanoramaMissions = data.totalPanoramaMissions,
            totalCreativeMissions = data.totalCreativeMissions,
            totalTrainingMissions = data.totalTrainingMissions,
            totalPayout = data.payoutTotal,
            isAvailableWeekends = data.isAvailableWeekends,
            isAvailableWeekdays = data.isAvailableWeekdays,
            optIns = data.optIns,
            missingData = data.missingData
        )
    }

    internal fun toDataPilot(domain: DomainPilot): DataPilot {
        return DataPilot(
            id = domain.id,
            firstName = domain.firstName,
            lastName = domain.lastName,
            email = domain.email,
            password = domain.password,
            address = domain.address,
            address2 = domain.address2,
            city = domain.city,
            state = domain.state,
            postalCode = domain.postalCode,
            country = domain.country,
            latitude = domain.latitude,
            longitude = domain.longitude,
            droneSystem = domain.droneSystem,
            phone = domain.phone,
            pathToProfilePicture = domain.pathToProfilePicture,
            profilePictureFile = domain.profilePictureFile,
            createdAt = domain.createdAt,
            totalClientMissions = domain.totalClientMissions,
            totalPanoramaMissions = domain.totalPanoramaMissions,
            totalCreativeMissions = domain.totalCreativeMissions,
            totalTrainingMissions = domain.totalTrainingMissions,
            payoutTotal = domain.totalPayout,
            paymentProcessor = domain.paymentProcessor,
            paymentProcessorId = domain.paymentProcessorId,
            travelDistance = domain.travelDistance,
            isAvailableWeekends = domain.isAvailableWeekends,
            isAvailableWeekdays = domain.isAvailableWeekdays,
            optIns = domain.optIns,
            missingData = domain.missingData
        )
    }

    internal fun toDomainCertification(data: DataPilotCertification): DomainPilotCertification {
        return DomainPilotCertification(
            id = data.id,
            licenseNumber = data.licenseNumber,
            image = data.image,
            license = toDomainCertificationType(data.license),
            imageFile = data.imageFile
        )
    }

    internal fun toDataCertification(domain: DomainPilotCertification): DataPilotCertification {
        return DataPilotCertification(
            id = domain.id,
            licenseNumber = domain.licenseNumber,
            image = domain.image,
            license = toDataCertificationType(domain.license),
            imageFile = domain.imageFile
        )
    }

    /**
     * Never returns null: a null input gives DomainCertificationType() with its constructor
     * defaults, and otherwise id and name are copied.
     */
    internal fun toDomainCertificationType(data: DataCertificationType?): DomainCertificationType {
        return if (data != null) {
            DomainCertificationType(
                id = data.id,
                name = data.name
            )
        } else {
            DomainCertificationType()
        }
    }

    private fun toDataCertificationType(domain: DomainCertificationType?): DataCertificationType {
        return if (domain != null) {
            DataCertificationType(
                id = domain.id,
                name = domain.name
            )
        } else {
            DataCertificationType()
        }
    }

    internal fun toDomainDrone(data: DataDrone): DomainDrone {
        return DomainDrone(
            id = data.id,
            droneType = toDomainDroneType(data.droneType),
            cameras = data.cameras.map { toDomainDroneCamera(it) }
        )
    }

    internal fun toDataDrone(domain: DomainDrone): DataDrone {
        return DataDrone(
            id = domain.id,
            droneType = toDataDroneType(domain.droneType),
            cameras = domain.cameras.map { toDataDroneCamera(it) }
        )
    }

    internal fun toDomainDroneType(data: DataDroneType?): DomainDroneType {
        return if (data != null) {
            DomainDroneType(
                id = data.id,
                name = data.name,
                manufacturerName = data.manufacturerName,
                stockCameras = data.stockCameras?.map { DomainConverter.toDomainDroneCamera(it) },
                optionalCameras = data.optionalCameras?.map { DomainConverter.toDomainDroneCamera(it) }
            )
        } else {
            DomainDroneType()
        }
    }

    internal fun toDataDroneType(domain: DomainDroneType?): DataDroneType {
        return if (domain != null) {
            DataDroneType(
                id = domain.id,
                name = domain.name,
                manufacturerName = domain.manufacturerName,
                stockCameras = domain.stockCameras?.map { DomainConverter.toDataDroneCamera(it) },
                optionalCameras = domain.optionalCameras?.map { DomainConverter.toDataDroneCamera(it) }
            )
        } else {
            DataDroneType()
        }
    }

    internal fun toDomainDroneCamera(data: DataDroneCamera): DomainDroneCamera {
        return DomainDroneCamera(
            id = data.id,
            name = data.name
        )
    }

    internal fun toDataDroneCamera(domain: DomainDroneCamera): DataDroneCamera {
        return DataDroneCamera(
            id = domain.id,
            name = domain.name
        )
    }

    fun toDomainPilotEquipment(equipment: DataPilotEquipment): DomainPilotEquipment {
        return DomainPilotEquipment(
            id = equipment.id,
            equipmentType = DomainConverter.toDomainEquipmentType(equipment.equipmentType)
        )
    }

    /**
     * Copies equipment type id and name; toDataEquipmentType is the exact reverse.
     */
    fun toDomainEquipmentType(equipmentType: DataEquipmentType): DomainEquipmentType {
        return DomainEquipmentType(
            id = equipmentType.id,
            name = equipmentType.name
        )
    }

    fun toDataPilotEquipment(equipment: DomainPilotEquipment): DataPilotEquipment {
        return DataPilotEquipment(
            id = equipment.id,
            equipmentType = DomainConverter.toDataEquipmentType(equipment.equipmentType)
        )
    }

    fun toDataEquipmentType(equipment: DomainEquipmentType): DataEquipmentType {
        return DataEquipmentType(
            id = equipment.id,
            name = equipment.name
        )
    }

    fun toDomainPilotDevice(device: DataPilotDevice): DomainPilotDevice {
        return DomainPilotDevice(
            id = device.id,
            deviceType = DomainConverter.toDomainDeviceType(device.deviceType)
        )
    }

    /**
     * Copies all four device type fields one to one, including the inner deviceType value.
     */
    fun toDomainDeviceType(deviceType: DataDeviceType): DomainDeviceType {
        return DomainDeviceType(
            id = deviceType.id,
            name = deviceType.name,
            operatingSystem = deviceType.operatingSystem,
            deviceType = deviceType.deviceType
        )
    }

    fun toDataPilotDevice(device: DomainPilotDevice): DataPilotDevice {
        return DataPilotDevice(
            id = device.id,
            deviceType = DomainConverter.toDataDeviceType(device.deviceType)
        )
    }

    fun toDataDeviceType(deviceType: DomainDeviceType): DataDeviceType {
        return DataDeviceType(
            id = deviceType.id,
            name = deviceType.name,
            operatingSystem = deviceType.operatingSystem,
            deviceType = deviceType.deviceType
        )
    }

    /**
     * Copies the three payout account fields unchanged; toDataPayout is the exact reverse.
     */
    internal fun toDomainPayout(data: DataPayout): DomainPayout {
        return DomainPayout(
            paymentProcessor = data.paymentProcessor,
            paymentIdentifier = data.paymentIdentifier,
            paymentAccountNumber = data.paymentAccountNumber
        )
    }

    internal fun toDataPayout(domain: DomainPayout): DataPayout {
        return DataPayout(
            paymentProcessor = domain.paymentProcessor,
            paymentIdentifier = domain.paymentIdentifier,
            paymentAccountNumber = domain.paymentAccountNumber
        )
    }

    internal fun toDomainMission(mission: DataMission): DomainMission {
        return DomainMission(
            id = mission.id,
            adminScheduled = mission.adminScheduled,
            assigned = mission.assigned,
            completed = mission.completed,
            createdOn = mission.createdOn,
            estimatedPilotPayout = mission.estimatedPilotPayout,
            instructions = mission.instructions,
            missionType = mission.missionType,
            status = mission.status,
            missionStatusType = toDomainMissionStatusType(mission.missionStatusType),
            pilotArrived = mission.pilotArrived,
            pilotDeparted = mission.pilotDeparted,
            videoThumbnail = mission.videoThumbnail,
            pointOfInterest = toPointOfInterest(mission.pointOfInterest),
            mainImage = toDomainImage(mission.mainImage),
            location = toLocation(mission.location),
            statusTimestamps = mission.statusTimestamps,
            properties = mission.properties,
            pilotPayouts = mission.pilotPayouts?.map { DomainConverter.toDomainPilotPayout(it) },
            scheduledAtStart = mission.scheduledAtStart,
            scheduledAtEnd = mission.scheduledAtEnd,
            shots = mission.shots.map { DomainConverter.toDomainShot(it) },
            videos = mission.videos.map { DomainConverter.toDomainVideo(it) },
            images = mission.images.map { DomainConverter.toDomainImage(it) },
            rejectionReason = mission.rejectionReason,
            description = mission.description,
            laancAuthorizationRequired = mission.laancAuthorizationRequired,
            laancAuthorizationGranted = mission.laancAuthorizationGranted,
            laancFlights = mission.laancFlights?.map { DomainConverter.toDomainFlight(it) },
            laancExemptions = mission.laancExemptions?.map { DomainConverter.toDomainExemption(it) },
            onSiteContact = mission.onSiteContact,
            flightApp = mission.flightApp,
            reschedule = mission.reschedule?.let { DomainConverter.toDomainReschedule(it) },
            isOnHold = mission.isOnHold
        )
    }

    private fun toDomainExemption(exemption: DataLAANCExemption): DomainLAANCExemption {
        return DomainLAANCExemption(
            city = exemption.city,
            ceiling = exemption.ceiling,
            name = exemption.name,
            type = exemption.type,
            code = exemption.code
        )
    }

    /**
     * A flight holds only its authorization list. Each entry is rebuilt as a DomainLAANCFlightAuth
     * with the same five values, and list order is kept.
     */
    private fun toDomainFlight(flight: DataLAANCFlight): DomainLAANCFlight {
        return DomainLAANCFlight(flight.authorizations.map { auth ->
            DomainLAANCFlightAuth(
                authorityId = auth.authorityId,
                authorityName = auth.authorityName,
                message = auth.message,
                status = auth.status,
                confirmationNumber = auth.confirmationNumber
            )
        })
    }

    /**
     * Copies every reschedule reason field, including the selectable flag; toDataReason is the
     * exact reverse.
     */
    fun toDomainReason(reason: DataRescheduleReason): DomainRescheduleReason {
        return DomainRescheduleReason(
            reasonId = reason.reasonId,
            short = reason.short,
            blurb = reason.blurb,
            scheduledAtStart = reason.scheduledAtStart,
            scheduledAtEnd = reason.scheduledAtEnd,
            notes = reason.notes,
            createdAt = reason.createdAt,
            isPilotSelectable = reason.isPilotSelectable
        )
    }

    fun toDomainReschedule(reschedule: DataMissionReschedule): DomainMissionReschedule {
        return DomainMissionReschedule(
            id = reschedule.id,
            notes = reschedule.notes
        )
    }

    /**
     * Always returns an object, even when the mission has no point of interest. likelihoodOfPayout
     * falls back to 0.0, propertyType stays null, and location is null. For example, a null input
     * gives (0.0, null, null), and toDataPointOfInterest then turns that into (0.0, "", null).
     */
    private fun toPointOfInterest(pointOfInterest: DataPointOfInterest?): DomainPointOfInterest {
        return DomainPointOfInterest(
            likelihoodOfPayout = pointOfInterest?.likelihoodOfPayout ?: 0.0,
            propertyType = pointOfInterest?.propertyType,
            location = toLocation(pointOfInterest?.location)
        )
    }

    /**
     * Data-to-domain location. A null input returns null; otherwise all thirteen fields,
     * airmapAuthorization included, are copied.
     */
    private fun toLocation(location: DataLocation?): DomainLocation? {
        return if (location != null) DomainLocation(
            address = location.address,
            address2 = location.address2,
            city = location.city,
            country = location.country,
            formattedAddress = location.formattedAddress,
            latitude = location.latitude,
            longitude = location.longitude,
            name = location.name,
            postalCode = location.postalCode,
            properties = location.properties,
            state = location.state,
            timezoneId = location.timezoneId,
            airmapAuthorization = location.airmapAuthorization
        ) else null
    }

    /**
     * Overload of toLocation that takes the domain type. toDataMission uses it for the mission's
     * own location, while the point-of-interest location goes through toDataLocation. A null input
     * returns null.
     */
    private fun toLocation(location: DomainLocation?): DataLocation? {
        return if (location != null) DataLocation(
            address = location.address,
            address2 = location.address2,
            city = location.city,
            country = location.country,
            formattedAddress = location.formattedAddress,
            latitude = location.latitude,
            longitude = location.longitude,
            name = location.name,
            postalCode = location.postalCode,
            properties = location.properties,
            state = location.state,
            timezoneId = location.timezoneId,
            airmapAuthorization = location.airmapAuthorization
        ) else null
    }

    /**
     * Overload for network shots, whose fields use snake_case names. A null shot gives
     * DomainShot() with its defaults. The overload is picked at compile time from the argument's
     * declared type, so a caller holding a NetworkShot reaches this version.
     */
    private fun toDomainShot(shot: NetworkShot?): DomainShot {
        return if (shot != null) {
            DomainShot(
                id = shot.id,
                instructions = shot.instructions,
                missionId = shot.mission_id,
                shotTypeId = shot.shot_type_id,
                pilotComment = shot.pilot_comment,
                shotType = toDomainShotType(shot.shot_type)
            )
        } else {
            DomainShot()
        }
    }

    private fun toDomainShot(shot: DataShot?): DomainShot {
        return if (shot != null) {
            DomainShot(
                id = shot.id,
                instructions = shot.instructions,
                missionId = shot.missionId,
                shotTypeId = shot.shotTypeId,
                pilotComment = shot.pilotComment,
                shotType = toDomainShotType(shot.shotType)
            )
        } else {
            DomainShot()
        }
    }

    /**
     * Copies all ten payout fields by name. The mixed snake_case and camelCase names are the same
     * on both sides, so each name must match exactly.
     */
    private fun toDomainPilotPayout(pilotPayout: DataPilotPayout): DomainPilotPayout {
        return DomainPilotPayout(
            pilot_id = pilotPayout.pilot_id,
            mission_id = pilotPayout.mission_id,
            created_at = pilotPayout.created_at,
            updatedAt = pilotPayout.updatedAt,
            amount = pilotPayout.amount,
            notes = pilotPayout.notes,
            payment_processor = pilotPayout.payment_processor,
            payment_id = pilotPayout.payment_id,
            status = pilotPayout.status,
            currency = pilotPayout.currency
        )
    }

    /**
     * Network shot type to domain type; a null input gives DomainShotType() with its defaults.
     */
    private fun toDomainShotType(shotType: NetworkShotType?): DomainShotType {
        return if (shotType != null) {
            DomainShotType(
                name = shotType.name,
                description = shotType.description,
                video = shotType.video
            )
        } else {
            DomainShotType()
        }
    }

    /**
     * Data-layer shot type to domain type, with the same null-to-default rule as the network
     * overload.
     */
    private fun toDomainShotType(shotType: DataShotType?): DomainShotType {
        return if (shotType != null) {
            DomainShotType(
                name = shotType.name,
                description = shotType.description,
                video = shotType.video
            )
        } else {
            DomainShotType()
        }
    }

    private fun toDomainImage(image: DataImage?): DomainImage {
        return if (image != null) {
            DomainImage(
                id = image.id,
                processingStatus = image.processingStatus,
                name = image.name,
                url = image.url,
                processing = image.processing,
                sourceType = image.sourceType,
                size = image.size,
                height = image.height,
                width = image.width,
                resolution = image.resolution,
                gpsLatitude = image.gpsLatitude,
                gpsLongitude = image.gpsLongitude,
                gpsAltitude = image.gpsAltitude,
                versionUrls = image.versionUrls,
                missionId = image.missionId,
                shot = toDomainShot(image.shot)
            )
        } else {
            DomainImage()
        }
    }

    /**
     * Network video to domain video. snake_case fields such as processing_status, source_type and
     * version_urls map to camelCase domain fields, and a null video gives DomainVideo().
     */
    private fun toDomainVideo(video: NetworkVideo?): DomainVideo {
        return if (video != null) {
            DomainVideo(
                id = video.id,
                processingStatus = video.processing_status,
                name = video.name,
                url = video.url,
                processing = video.processing,
                sourceType = video.source_type,
                size = video.size,
                versionUrls = video.version_urls,
                shot = toDomainShot(video.shot)
            )
        } else {
            DomainVideo()
        }
    }

    /**
     * Data-layer video to domain video, copying the same eight values plus the converted shot. A
     * null input gives DomainVideo().
     */
    private fun toDomainVideo(video: DataVideo?): DomainVideo {
        return if (video != null) {
            DomainVideo(
                id = video.id,
                processingStatus = video.processingStatus,
                name = video.name,
                url = video.url,
                processing = video.processing,
                sourceType = video.sourceType,
                size = video.size,
                versionUrls = video.versionUrls,
                shot = toDomainShot(video.shot)
            )
        } else {
            DomainVideo()
        }
    }

    /**
     * Written as a when expression, so it must cover every constant. Adding a constant to
     * DataMission.MissionStatusType therefore fails compilation here until that constant is
     * mapped. Each constant maps to the domain constant of the same name, for example REJECTED to
     * REJECTED and UNKNOWN to UNKNOWN.
     */
    private fun toDomainMissionStatusType(statusType: DataMission.MissionStatusType): DomainMission.MissionStatusType {
        return when (statusType) {
            DataMission.MissionStatusType.CREATIVE_MISSION -> DomainMission.MissionStatusType.CREATIVE_MISSION
            DataMission.MissionStatusType.PANO_COMMERCIAL_COMPLETED -> DomainMission.MissionStatusType.PANO_COMMERCIAL_COMPLETED
            DataMission.MissionStatusType.PANO_RESIDENTIAL_COMPLETED -> DomainMission.MissionStatusType.PANO_RESIDENTIAL_COMPLETED
            DataMission.MissionStatusType.PANO_COMMERCIAL_ACTIVE -> DomainMission.MissionStatusType.PANO_COMMERCIAL_ACTIVE
            DataMission.MissionStatusType.PANO_RESIDENTIAL_ACTIVE -> DomainMission.MissionStatusType.PANO_RESIDENTIAL_ACTIVE
            DataMission.MissionStatusType.CLIENT_MISSION_AVAILABLE -> DomainMission.MissionStatusType.CLIENT_MISSION_AVAILABLE
            DataMission.MissionStatusType.CLIENT_MISSION_COMPLETE -> DomainMission.MissionStatusType.CLIENT_MISSION_COMPLETE
            DataMission.MissionStatusType.CLIENT_MISSION_UPLOADED -> DomainMission.MissionStatusType.CLIENT_MISSION_UPLOADED
            DataMission.MissionStatusType.CLIENT_MISSION -> DomainMission.MissionStatusType.CLIENT_MISSION
            DataMission.MissionStatusType.TRAINING_MISSION_AVAILABLE -> DomainMission.MissionStatusType.TRAINING_MISSION_AVAILABLE
            DataMission.MissionStatusType.TRAINING_MISSION_COMPLETE -> DomainMission.MissionStatusType.TRAINING_MISSION_COMPLETE
            DataMission.MissionStatusType.TRAINING_MISSION_UPLOADED -> DomainMission.MissionStatusType.TRAINING_MISSION_UPLOADED
            DataMission.MissionStatusType.TRAINING_MISSION -> DomainMission.MissionStatusType.TRAINING_MISSION
            DataMission.MissionStatusType.REJECTED -> DomainMission.MissionStatusType.REJECTED
            DataMission.MissionStatusType.UNKNOWN -> DomainMission.MissionStatusType.UNKNOWN
        }
    }

    /**
     * Domain-to-data mission. The status type goes through toDataMissionStatusType, and the main
     * image goes through toDataImage, which can return null. The point of interest is always
     * built, with 0.0 and an empty property type as defaults. The location uses the domain
     * overload of toLocation. The nullable lists stay null when null, and the reschedule is
     * converted only when present.
     */
    internal fun toDataMission(mission: DomainMission): DataMission {
        return DataMission(
            id = mission.id,
            adminScheduled = mission.adminScheduled,
            assigned = mission.assigned,
            completed = mission.completed,
            createdOn = mission.createdOn,
            estimatedPilotPayout = mission.estimatedPilotPayout,
            instructions = mission.instructions,
            missionType = mission.missionType,
            status = mission.status,
            missionStatusType = toDataMissionStatusType(mission.missionStatusType),
            pilotArrived = mission.pilotArrived,
            pilotDeparted = mission.pilotDeparted,
            videoThumbnail = mission.videoThumbnail,
            mainImage = toDataImage(mission.mainImage),
            pointOfInterest = toDataPointOfInterest(mission.pointOfInterest),
            location = toLocation(mission.location),
            statusTimestamps = mission.statusTimestamps,
            properties = mission.properties,
            pilotPayouts = mission.pilotPayouts?.map { DomainConverter.toDataPilotPayout(it) },
            scheduledAtStart = mission.scheduledAtStart,
            scheduledAtEnd = mission.scheduledAtEnd,
            rejectionReason = mission.rejectionReason,
            description = mission.description,
            laancAuthorizationRequired = mission.laancAuthorizationRequired,
            laancAuthorizationGranted = mission.laancAuthorizationGranted,
            laancFlights = mission.laancFlights?.map { toDataFlight(it) },
            laancExemptions = mission.laancExemptions?.map { toDataExemption(it) },
            flightApp = mission.flightApp,
            onSiteContact = mission.onSiteContact,
            reschedule = mission.reschedule?.let { DomainConverter.toDataReschedule(it) },
            isOnHold = mission.isOnHold
        )
    }

    fun toDataReason(reason: DomainRescheduleReason): DataRescheduleReason {
        return DataRescheduleReason(
            reasonId = reason.reasonId,
            short = reason.short,
            blurb = reason.blurb,
            scheduledAtStart = reason.scheduledAtStart,
            scheduledAtEnd = reason.scheduledAtEnd,
            notes = reason.notes,
            createdAt = reason.createdAt,
            isPilotSelectable = reason.isPilotSelectable
        )
    }

    /**
     * Carries only id and notes; toDataMission calls it only when a reschedule exists.
     */
    internal fun toDataReschedule(reschedule: DomainMissionReschedule): DataMissionReschedule {
        return DataMissionReschedule(
            id = reschedule.id,
            notes = reschedule.notes
        )
    }

    private fun toDataPilotPayout(pilotPayout: DomainPilotPayout): DataPilotPayout {
        return DataPilotPayout(
            pilot_id = pilotPayout.pilot_id,
            mission_id = pilotPayout.mission_id,
            created_at = pilotPayout.created_at,
            updatedAt = pilotPayout.updatedAt,
            amount = pilotPayout.amount,
            notes = pilotPayout.notes,
            payment_processor = pilotPayout.payment_processor,
            payment_id = pilotPayout.payment_id,
            status = pilotPayout.status,
            currency = pilotPayout.currency
        )
    }

    /**
     * Builds one domain authorization from a raw JSON object. Missing description, status and
     * message keys read as empty strings through optString. The authority is handled in the two
     * branches below.
     */
    fun toDomainAirmapAuth(json: JSONObject): DomainAirmapAuthorization {
        return DomainAirmapAuthorization(
            description = json.optString("description", ""),
            status = json.optString("status", ""),
            message = json.optString("message", ""),
            authority = if (json.isNull("authority")) {
                // isNull is true both when the key is absent and when it holds JSON null, so both
                // cases get an authority with empty id and name.
                DomainAirmapAuthority(
                    id = "",
                    name = ""
                )
            } else {
                // An object value gives its id and name, with empty strings for missing keys. Any
                // other value makes optJSONObject return null, so both fields become null. For
                // example, {"authority": "x"} yields id = null and name = null.
                DomainAirmapAuthority(
                    id = json.optJSONObject("authority")?.optString("id", ""),
                    name = json.optJSONObject("authority")?.optString("name", "")
                )
            }
        )
    }

    /**
     * Maps the upgrade status with a when expression that must cover every constant, so a new
     * DataVersionCheck.UPGRADE_STATUS value breaks compilation until it is handled. title and
     * details are copied.
     */
    internal fun toDomainVersionCheck(versionCheck: DataVersionCheck): DomainVersionCheck {
        val status = when (versionCheck.status) {
            DataVersionCheck.UPGRADE_STATUS.REQUIRED -> DomainVersionCheck.UPGRADE_STATUS.REQUIRED
            DataVersionCheck.UPGRADE_STATUS.RECOMMENDED -> DomainVersionCheck.UPGRADE_STATUS.RECOMMENDED
            DataVersionCheck.UPGRADE_STATUS.OK -> DomainVersionCheck.UPGRADE_STATUS.OK
        }

        return DomainVersionCheck(
            status = status,
            title = versionCheck.title,
            details = versionCheck.details
        )
    }

    /**
     * Packs the authorizations for one flight into the network response under flightId, one
     * NetworkLAANCAuth per entry in list order. An empty list gives an empty authorizations list.
     * Each nullable value becomes an empty string. For example, an authorization built from JSON
     * with a non-object authority goes out with "" as authority name and id.
     */
    fun toNetworkLAANCResponses(flightId: String, auths: List<DomainAirmapAuthorization>): NetworkLAANCResponse {
        return NetworkLAANCResponse(
            id = flightId,
            authorizations = auths.map { auth ->
                NetworkLAANCAuth(
                    message = auth.message ?: "",
                    authority_name = auth.authority.name ?: "",
                    authority_id = auth.authority.id ?: "",
                    status = auth.status.identifier ?: ""
                )
            }
        )
    }

    fun toDataImage(image: DomainImage?): DataImage? {
        return if (image != null) {
            DataImage(
                id = image.id,
                processingStatus = image.processingStatus,
                name = image.name,
                url = image.url,
                processing = image.processing,
                sourceType = image.sourceType,
                size = image.size,
                height = image.height,
                width = image.width,
                resolution = image.resolution,
                gpsLatitude = image.gpsLatitude,
                gpsLongitude = image.gpsLongitude,
                gpsAltitude = image.gpsAltitude,
                versionUrls = image.versionUrls,
                missionId = image.missionId,
                shot = toDataShot(image.shot)
            )
        } else {
            null
        }
    }

    /**
     * A null shot stays null. Otherwise id, instructions, missionId and pilotComment fall back to
     * empty strings when null, shotTypeId passes through as is, and the type goes through
     * toDataShotType.
     */
    private fun toDataShot(shot: DomainShot?): DataShot? {
        return if (shot != null) {
            DataShot(
                id = shot.id ?: "",
                instructions = shot.instructions ?: "",
                missionId = shot.missionId ?: "",
                shotTypeId = shot.shotTypeId,
                pilotComment = shot.pilotComment ?: "",
                shotType = toDataShotType(shot.shotType)
            )
        } else {
            null
        }
    }

    /**
     * A null shot type stays null. name and video fall back to empty strings, and description
     * passes through.
     */
    private fun toDataShotType(shotType: DomainShotType?): DataShotType? {
        return if (shotType != null) {
            DataShotType(
                name = shotType.name ?: "",
                description = shotType.description,
                video = shotType.video ?: ""
            )
        } else {
            null
        }
    }

    /**
     * Always builds a point of interest. A null or partial input gets likelihoodOfPayout 0.0 and
     * propertyType "", and the location goes through toDataLocation, which returns null when
     * absent.
     */
    private fun toDataPointOfInterest(poi: DomainPointOfInterest?): DataPointOfInterest {
        return DataPointOfInterest(
            likelihoodOfPayout = poi?.likelihoodOfPayout ?: 0.0,
            location = toDataLocation(poi?.location),
            propertyType = poi?.propertyType ?: ""
        )
    }

    /**
     * A null location returns null; otherwise the fields listed below are copied into a new
     * DataLocation.
     */
    private fun toDataLocation(location: DomainLocation?): DataLocation? {
        return if (location != null) DataLocation(
            address = location.address,
            address2 = location.address2,
            city = location.city,
            country = location.country,
            formattedAddress = location.formattedAddress,
            latitude = location.latitude,
            longitude = location.longitude,
            name = location.name,
            postalCode = location.postalCode,
            properties = location.properties,
            state = location.state,
            timezoneId = location.timezoneId
        ) else null
    }

    private fun toDataMissionStatusType(statusType: DomainMission.MissionStatusType): DataMission.MissionStatusType {
        return when (statusType) {
            DomainMission.MissionStatusType.CREATIVE_MISSION -> DataMission.MissionStatusType.CREATIVE_MISSION
            DomainMission.MissionStatusType.PANO_COMMERCIAL_COMPLETED -> DataMission.MissionStatusType.PANO_COMMERCIAL_COMPLETED
            DomainMission.MissionStatusType.PANO_RESIDENTIAL_COMPLETED -> DataMission.MissionStatusType.PANO_RESIDENTIAL_COMPLETED
            DomainMission.MissionStatusType.PANO_COMMERCIAL_ACTIVE -> DataMission.MissionStatusType.PANO_COMMERCIAL_ACTIVE
            DomainMission.MissionStatusType.PANO_RESIDENTIAL_ACTIVE -> DataMission.MissionStatusType.PANO_RESIDENTIAL_ACTIVE
            DomainMission.MissionStatusType.CLIENT_MISSION_AVAILABLE -> DataMission.MissionStatusType.CLIENT_MISSION_AVAILABLE
            DomainMission.MissionStatusType.CLIENT_MISSION_COMPLETE -> DataMission.MissionStatusType.CLIENT_MISSION_COMPLETE
            DomainMission.MissionStatusType.CLIENT_MISSION_UPLOADED -> DataMission.MissionStatusType.CLIENT_MISSION_UPLOADED
            DomainMission.MissionStatusType.CLIENT_MISSION -> DataMission.MissionStatusType.CLIENT_MISSION
            DomainMission.MissionStatusType.TRAINING_MISSION_AVAILABLE -> DataMission.MissionStatusType.TRAINING_MISSION_AVAILABLE
            DomainMission.MissionStatusType.TRAINING_MISSION_COMPLETE -> DataMission.MissionStatusType.TRAINING_MISSION_COMPLETE
            DomainMission.MissionStatusType.TRAINING_MISSION_UPLOADED -> DataMission.MissionStatusType.TRAINING_MISSION_UPLOADED
            DomainMission.MissionStatusType.TRAINING_MISSION -> DataMission.MissionStatusType.TRAINING_MISSION
            DomainMission.MissionStatusType.REJECTED -> DataMission.MissionStatusType.REJECTED
            DomainMission.MissionStatusType.UNKNOWN -> DataMission.MissionStatusType.UNKNOWN
        }
    }

    internal fun toDataNotification(notification: DomainNotification): DataNotification {
        return DataNotification(
            id = notification.id,
            title = notification.title,
            body = notification.body,
            iconUrl = notification.iconUrl,
            appRouteUrl = notification.appRouteUrl,
            readStatus = notification.readStatus,
            createdAt = notification.createdAt.toString(),
            notificationType = notification.notificationType.typeName
        )
    }

    private fun toDataExemption(exemption: DomainLAANCExemption): DataLAANCExemption {
        return DataLAANCExemption(
            city = exemption.city,
            ceiling = exemption.ceiling,
            name = exemption.name,
            type = exemption.type,
            code = exemption.code
        )
    }

    private fun toDataFlight(flight: DomainLAANCFlight): DataLAANCFlight {
        return DataLAANCFlight(flight.authorizations.map { auth ->
            DataLAANCFlightAuth(
                authorityId = auth.authorityId,
                authorityName = auth.authorityName,
                message = auth.message,
                status = auth.status,
                confirmationNumber = auth.confirmationNumber
            )
        })
    }
}
