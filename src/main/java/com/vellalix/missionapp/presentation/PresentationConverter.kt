package com.vellalix.missionapp.presentation

import com.vellalix.missionapp.data.datamodels.DataWeather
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
import com.vellalix.missionapp.domain.models.DomainShot
import com.vellalix.missionapp.domain.models.DomainVersionCheck
import com.vellalix.missionapp.domain.models.DomainVideo
import com.vellalix.missionapp.presentation.vmmodels.VMCertificationType
import com.vellalix.missionapp.presentation.vmmodels.VMDeviceType
import com.vellalix.missionapp.presentation.vmmodels.VMDrone
import com.vellalix.missionapp.presentation.vmmodels.VMDroneCamera
import com.vellalix.missionapp.presentation.vmmodels.VMDroneType
import com.vellalix.missionapp.presentation.vmmodels.VMEquipmentType
import com.vellalix.missionapp.presentation.vmmodels.VMImage
import com.vellalix.missionapp.presentation.vmmodels.VMLAANCExemption
import com.vellalix.missionapp.presentation.vmmodels.VMLAANCFlight
import com.vellalix.missionapp.presentation.vmmodels.VMLAANCFlightAuth
import com.vellalix.missionapp.presentation.vmmodels.VMLocation
import com.vellalix.missionapp.presentation.vmmodels.VMMission
import com.vellalix.missionapp.presentation.vmmodels.VMMissionReschedule
import com.vellalix.missionapp.presentation.vmmodels.VMNotification
import com.vellalix.missionapp.presentation.vmmodels.VMPayout
import com.vellalix.missionapp.presentation.vmmodels.VMPilot
import com.vellalix.missionapp.presentation.vmmodels.VMPilotCertification
import com.vellalix.missionapp.presentation.vmmodels.VMPilotDevice
import com.vellalix.missionapp.presentation.vmmodels.VMPilotEquipment
import com.vellalix.missionapp.presentation.vmmodels.VMPilotPayout
import com.vellalix.missionapp.presentation.vmmodels.VMPointOfInterest
import com.vellalix.missionapp.presentation.vmmodels.VMShot
import com.vellalix.missionapp.presentation.vmmodels.VMVersionCheck
import com.vellalix.missionapp.presentation.vmmodels.VMVideo
import com.vellalix.missionapp.presentation.vmmodels.VMWeather

/**
 * Each function copies values into a freshly constructed target object. Nested model objects and
 * lists go through the matching helper. Plain values and maps such as statusTimestamps, properties
 * and optIns are assigned directly without conversion.
 */
object PresentationConverter {

    internal fun toVMPilot(domain: DomainPilot): VMPilot {
        return domain.run {
            VMPilot(
                id = id,
                firstName = firstName,
                lastName = lastName,
                email = email,
                password = password,
                address = address,
                address2 = address2,
                city = city,
                state = state,
                postalCode = postalCode,
                country = country,
                latitude = latitude,
                longitude = longitude,
                droneSystem = droneSystem,
                paymentProcessor = paymentProcessor,
                paymentProcessorId = paymentProcessorId,
                travelDistance = travelDistance,
                phone = phone,
                pathToProfilePicture = pathToProfilePicture,
                profilePictureFile = profilePictureFile,
                createdAt = createdAt,
                totalClientMissions = totalClientMissions,
                totalPanoramaMissions = totalPanoramaMissions,
                totalCreativeMissions = totalCreativeMissions,
                totalTrainingMissions = totalTrainingMissions,
                totalPayout = totalPayout,
                isAvailableWeekends = isAvailableWeekends,
                isAvailableWeekdays = isAvailableWeekdays,
                optIns = optIns,
                missingData = missingData
            )
        }
    }

    /**
     * Mirror of toVMPilot. The two must list the same fields for a pilot edited on screen to come
     * back intact, including password and profilePictureFile, which are carried through unchanged.
     */
    internal fun toDomainPilot(vm: VMPilot): DomainPilot {
        return vm.run {
            DomainPilot(
                id = id,
                firstName = firstName,
                lastName = lastName,
                email = email,
                password = password,
                address = address,
                address2 = address2,
                city = city,
                state = state,
                postalCode = postalCode,
                country = country,
                latitude = latitude,
                longitude = longitude,
                droneSystem = droneSystem,
                paymentProcessor = paymentProcessor,
                paymentProcessorId = paymentProcessorId,
                travelDistance = travelDistance,
                phone = phone,
                pathToProfilePicture = pathToProfilePicture,
                profilePictureFile = profilePictureFile,
                createdAt = createdAt,
                totalClientMissions = totalClientMissions,
                totalPanoramaMissions = totalPanoramaMissions,
                totalCreativeMissions = totalCreativeMissions,
                totalTrainingMissions = totalTrainingMissions,
                totalPayout = totalPayout,
                isAvailableWeekends = isAvailableWeekends,
                isAvailableWeekdays = isAvailableWeekdays,
                optIns = optIns,
                missingData = missingData
            )
        }
    }

    /**
     * The license goes through toVMCertificationType, so a missing domain license type becomes an
     * empty VMCertificationType rather than null; the other fields are copied as they are.
     */
    internal fun toVMCertification(domain: DomainPilotCertification): VMPilotCertification {
        return VMPilotCertification(
            id = domain.id,
            licenseNumber = domain.licenseNumber,
            image = domain.image,
            license = toVMCertificationType(domain.license),
            imageFile = domain.imageFile
        )
    }

    /**
     * Reverse of toVMCertification. A null VM license becomes a default DomainCertificationType,
     * so the domain certification always carries a license object even if none was chosen.
     */
    internal fun toDomainCertification(vm: VMPilotCertification): DomainPilotCertification {
        return DomainPilotCertification(
            id = vm.id,
            licenseNumber = vm.licenseNumber,
            image = vm.image,
            license = vm.license.toDomainCertificationType(),
            imageFile = vm.imageFile
        )
    }

    /**
     * Gives a non-null result in every case: a present type copies id and name by position, and a
     * null one yields the no-argument VMCertificationType.
     */
    internal fun toVMCertificationType(domain: DomainCertificationType?): VMCertificationType {
        return domain?.run { VMCertificationType(id, name) } ?: VMCertificationType()
    }

    private fun VMCertificationType?.toDomainCertificationType(): DomainCertificationType {
        return this?.run { DomainCertificationType(id, name) } ?: DomainCertificationType()
    }

    /**
     * The drone type may be null and then falls back to a default VMDroneType. The cameras are
     * mapped element by element, so the result keeps the same size and order.
     */
    internal fun toVMDrone(domain: DomainDrone): VMDrone {
        return VMDrone(
            id = domain.id,
            droneType = toVMDroneType(domain.droneType),
            cameras = domain.cameras.map { it.toVMDroneCamera() }
        )
    }

    internal fun toDomainDrone(vm: VMDrone): DomainDrone {
        return DomainDrone(
            id = vm.id,
            droneType = vm.droneType.toDomainDroneType(),
            cameras = vm.cameras.map { it.toDomainDroneCamera() }
        )
    }

    /**
     * A null type becomes an empty VMDroneType. Inside a present type, each camera list stays null
     * when null and is otherwise mapped, so a null list and an empty list remain distinguishable
     * after conversion.
     */
    internal fun toVMDroneType(domain: DomainDroneType?): VMDroneType {
        return domain?.let { droneType ->
            VMDroneType(
                id = droneType.id,
                name = droneType.name,
                manufacturerName = droneType.manufacturerName,
                stockCameras = droneType.stockCameras?.map { it.toVMDroneCamera() },
                optionalCameras = droneType.optionalCameras?.map { it.toVMDroneCamera() }
            )
        } ?: VMDroneType()

    }

    /**
     * Mirror of toVMDroneType for the domain side, with the same null handling for the type and
     * for each camera list.
     */
    private fun VMDroneType?.toDomainDroneType(): DomainDroneType {
        return this?.let { droneType ->
            DomainDroneType(
                id = droneType.id,
                name = droneType.name,
                manufacturerName = droneType.manufacturerName,
                stockCameras = droneType.stockCameras?.map { it.toDomainDroneCamera() },
                optionalCameras = droneType.optionalCameras?.map { it.toDomainDroneCamera() }
            )
        } ?: DomainDroneType()

    }

    /**
     * Takes a non-null receiver, unlike its reverse, because domain camera lists are mapped
     * without null checks.
     */
    private fun DomainDroneCamera.toVMDroneCamera(): VMDroneCamera {
        return VMDroneCamera(
            id = id,
            name = name
        )
    }

    /**
     * A null VM camera maps to the no-argument DomainDroneCamera.
     */
    private fun VMDroneCamera?.toDomainDroneCamera(): DomainDroneCamera {
        return this?.let { camera ->
            DomainDroneCamera(
                id = camera.id,
                name = camera.name
            )
        } ?: DomainDroneCamera()
    }

    /**
     * Public, unlike most converters here. The equipment type is treated as required and is
     * converted with toVMEquipmentType.
     */
    fun toVMPilotEquipment(equipment: DomainPilotEquipment): VMPilotEquipment {
        return VMPilotEquipment(
            id = equipment.id,
            equipmentType = toVMEquipmentType(equipment.equipmentType)
        )
    }

    fun toVMEquipmentType(equipmentType: DomainEquipmentType): VMEquipmentType {
        return VMEquipmentType(
            id = equipmentType.id,
            name = equipmentType.name
        )
    }

    /**
     * Reverse of toVMPilotEquipment. Both directions treat the equipment type as non-null, so no
     * default is ever substituted.
     */
    fun toDomainPilotEquipment(equipment: VMPilotEquipment): DomainPilotEquipment {
        return DomainPilotEquipment(
            id = equipment.id,
            equipmentType = equipment.equipmentType.toDomainEquipmentType()
        )
    }

    private fun VMEquipmentType.toDomainEquipmentType(): DomainEquipmentType {
        return DomainEquipmentType(
            id = id,
            name = name
        )
    }

    /**
     * Same shape as the equipment converters: the id is copied and the device type is converted
     * through toVMDeviceType.
     */
    fun toVMPilotDevice(device: DomainPilotDevice): VMPilotDevice {
        return VMPilotDevice(
            id = device.id,
            deviceType = toVMDeviceType(device.deviceType)
        )
    }

    /**
     * Copies all four device-type fields, including the inner deviceType value, which passes
     * through unconverted.
     */
    fun toVMDeviceType(deviceType: DomainDeviceType): VMDeviceType {
        return VMDeviceType(
            id = deviceType.id,
            name = deviceType.name,
            operatingSystem = deviceType.operatingSystem,
            deviceType = deviceType.deviceType
        )
    }

    fun toDomainPilotDevice(device: VMPilotDevice): DomainPilotDevice {
        return DomainPilotDevice(
            id = device.id,
            deviceType = device.deviceType.toDomainDeviceType()
        )
    }

    /**
     * Field-for-field inverse of toVMDeviceType with the same four values.
     */
    private fun VMDeviceType.toDomainDeviceType(): DomainDeviceType {
        return DomainDeviceType(
            id = id,
            name = name,
            operatingSystem = operatingSystem,
            deviceType = deviceType
        )
    }

    /**
     * Copies the three payout account fields; no other data travels with a payout in either
     * direction.
     */
    internal fun toVMPayout(domain: DomainPayout): VMPayout {
        return domain.run {
            VMPayout(
                paymentProcessor = paymentProcessor,
                paymentIdentifier = paymentIdentifier,
                paymentAccountNumber = paymentAccountNumber
            )
        }
    }

    internal fun toDomainPayout(vm: VMPayout): DomainPayout {
        return vm.run {
            DomainPayout(
                paymentProcessor = paymentProcessor,
                paymentIdentifier = paymentIdentifier,
                paymentAccountNumber = paymentAccountNumber
            )
        }
    }

    // The extension forms compile beside the plain ones under their own JVM names.
    @JvmName("toVMMissionExtension")
    internal fun DomainMission.toVMMission() = toVMMission(this)

    /**
     * Extension form of toVMPilot, so a pilot can be written as pilot.toVMPilot() wherever this
     * object's members are in scope or imported.
     */
    @JvmName("toVMPilotExtension")
    internal fun DomainPilot.toVMPilot() = toVMPilot(this)

    @JvmName("toDomainMissionExtension")
    internal fun VMMission.toDomainMission() = toDomainMission(this)

    /**
     * Builds the VM mission field by field, and nested values go through private helpers with
     * differing null handling. A null pointOfInterest or mainImage still produces a default VM
     * object, while null lists, location and reschedule stay null. The status enum is translated
     * by toVMMissionStatusType.
     */
    internal fun toVMMission(mission: DomainMission): VMMission {
        return mission.run {
            VMMission(
                id = id,
                adminScheduled = adminScheduled,
                completed = completed,
                estimatedPilotPayout = estimatedPilotPayout,
                instructions = instructions,
                missionType = missionType,
                status = status,
                missionStatusType = missionStatusType.toVMMissionStatusType(),
                pilotArrived = pilotArrived,
                pilotDeparted = pilotDeparted,
                videoThumbnail = videoThumbnail,
                pointOfInterest = pointOfInterest.toVMPointOfInterest(),
                location = location.toVMLocation(),
                mainImage = mainImage.toVMImage(),
                statusTimestamps = statusTimestamps,
                properties = properties,
                pilotPayouts = pilotPayouts?.map { it.toVMPilotPayout() },
                scheduledAtStart = scheduledAtStart,
                scheduledAtEnd = scheduledAtEnd,
                shots = shots?.map { it.toVMShot() },
                images = images?.map { it.toVMImage() },
                videos = videos?.map { it.toVMVideo() },
                rejectionReason = rejectionReason,
                description = description,
                laancAuthorizationGranted = laancAuthorizationGranted,
                laancAuthorizationRequired = laancAuthorizationRequired,
                laancFlights = laancFlights?.map { it.toVMFlight() },
                laancExemptions = laancExemptions?.map { it.toVMExemption() },
                onSiteContact = onSiteContact,
                reschedule = reschedule?.toVMReschedule(),
                flightApp = flightApp,
                isOnHold = isOnHold
            )
        }
    }

    private fun DomainLAANCExemption.toVMExemption(): VMLAANCExemption {
        return VMLAANCExemption(
            city = city,
            ceiling = ceiling,
            name = name,
            type = type,
            code = code
        )
    }

    /**
     * Only id and notes are carried. The helper is called only when the mission has a reschedule.
     */
    private fun DomainMissionReschedule.toVMReschedule(): VMMissionReschedule {
        return VMMissionReschedule(
            id = id,
            notes = notes
        )
    }

    /**
     * Each authorization is converted inline into a VMLAANCFlightAuth in list order. The
     * authorizations list itself is treated as non-null.
     */
    private fun DomainLAANCFlight.toVMFlight(): VMLAANCFlight {
        return VMLAANCFlight(
            authorizations = authorizations.map {
                VMLAANCFlightAuth(
                    authorityId = it.authorityId,
                    authorityName = it.authorityName,
                    message = it.message,
                    status = it.status,
                    confirmationNumber = it.confirmationNumber
                )
            }
        )
    }

    private fun DomainPointOfInterest?.toVMPointOfInterest(): VMPointOfInterest {
        // A nullable receiver still runs the block here, which is why each field below uses this?.
        // rather than reading the receiver directly.
        return this.run {
            VMPointOfInterest(
                likelihoodOfPayout = this?.likelihoodOfPayout ?: 0.0,
                location = this?.location.toVMLocation(),
                propertyType = this?.propertyType ?: ""
            )
        }
    }

    /**
     * Returns null for a null location. Otherwise it copies the fields and converts properties
     * through makePropertiesSerializable, which is the only change made to a location.
     */
    private fun DomainLocation?.toVMLocation(): VMLocation? {
        return this?.run {
            VMLocation(
                address = address,
                address2 = address2,
                city = city,
                country = country,
                formattedAddress = formattedAddress,
                latitude = latitude,
                longitude = longitude,
                name = name,
                postalCode = postalCode,
                properties = makePropertiesSerializable(properties),
                state = state,
                timezoneId = timezoneId,
                airmapAuthorization = airmapAuthorization
            )
        }
    }

    private fun makePropertiesSerializable(properties: Map<String, Any?>?): HashMap<String, String>? {
        return properties?.mapValues { it.value.toString() }?.toMutableMap()?.let { HashMap(it) }
    }

    /**
     * A null shot becomes a default VMShot, so VM images and videos always hold a shot object even
     * when the domain has none.
     */
    private fun DomainShot?.toVMShot(): VMShot {
        return this?.run {
            VMShot(
                id = id,
                instructions = instructions,
                missionId = missionId,
                shotTypeId = shotTypeId,
                pilotComment = pilotComment
            )
        } ?: VMShot()
    }

    /**
     * The arguments are positional, so their order must match the VMPilotPayout constructor
     * exactly. Two parameters of the same type that swap places would be misassigned without a
     * compile error.
     */
    private fun DomainPilotPayout.toVMPilotPayout(): VMPilotPayout {
        return this.run {
            VMPilotPayout(
                pilot_id, mission_id, created_at, updatedAt, amount,
                notes, payment_processor, payment_id, status, currency
            )
        }
    }

    /**
     * A null image becomes a default VMImage, which is how a mission with no main image still gets
     * a mainImage in the VM. The nested shot goes through toVMShot, so it is never null either.
     */
    private fun DomainImage?.toVMImage(): VMImage {
        return this?.run {
            VMImage(
                id = id,
                processingStatus = processingStatus,
                name = name,
                url = url,
                processing = processing,
                sourceType = sourceType,
                size = size,
                height = height,
                width = width,
                resolution = resolution,
                gpsLatitude = gpsLatitude,
                gpsLongitude = gpsLongitude,
                gpsAltitude = gpsAltitude,
                versionUrls = versionUrls,
                missionId = missionId,
                shot = shot.toVMShot()
            )
        } ?: VMImage()
    }

    /**
     * Same pattern as toVMImage without the dimension and GPS fields; a null video gives a default
     * VMVideo.
     */
    private fun DomainVideo?.toVMVideo(): VMVideo {
        return this?.run {
            VMVideo(
                id = id,
                processingStatus = processingStatus,
                name = name,
                url = url,
                processing = processing,
                sourceType = sourceType,
                size = size,
                versionUrls = versionUrls,
                shot = shot.toVMShot()
            )
        } ?: VMVideo()
    }

    private fun DomainMission.MissionStatusType.toVMMissionStatusType(): VMMission.MissionStatusType {
        return when (this) {
            DomainMission.MissionStatusType.CREATIVE_MISSION -> VMMission.MissionStatusType.CREATIVE_MISSION
            DomainMission.MissionStatusType.PANO_COMMERCIAL_COMPLETED -> VMMission.MissionStatusType.PANO_COMMERCIAL_COMPLETED
            DomainMission.MissionStatusType.PANO_RESIDENTIAL_COMPLETED -> VMMission.MissionStatusType.PANO_RESIDENTIAL_COMPLETED
            DomainMission.MissionStatusType.PANO_COMMERCIAL_ACTIVE -> VMMission.MissionStatusType.PANO_COMMERCIAL_ACTIVE
            DomainMission.MissionStatusType.PANO_RESIDENTIAL_ACTIVE -> VMMission.MissionStatusType.PANO_RESIDENTIAL_ACTIVE
            DomainMission.MissionStatusType.CLIENT_MISSION_AVAILABLE -> VMMission.MissionStatusType.CLIENT_MISSION_AVAILABLE
            DomainMission.MissionStatusType.CLIENT_MISSION_COMPLETE -> VMMission.MissionStatusType.CLIENT_MISSION_COMPLETE
            DomainMission.MissionStatusType.CLIENT_MISSION_UPLOADED -> VMMission.MissionStatusType.CLIENT_MISSION_UPLOADED
            DomainMission.MissionStatusType.CLIENT_MISSION -> VMMission.MissionStatusType.CLIENT_MISSION
            DomainMission.MissionStatusType.TRAINING_MISSION_AVAILABLE -> VMMission.MissionStatusType.TRAINING_MISSION_AVAILABLE
            DomainMission.MissionStatusType.TRAINING_MISSION_COMPLETE -> VMMission.MissionStatusType.TRAINING_MISSION_COMPLETE
            DomainMission.MissionStatusType.TRAINING_MISSION_UPLOADED -> VMMission.MissionStatusType.TRAINING_MISSION_UPLOADED
            DomainMission.MissionStatusType.TRAINING_MISSION -> VMMission.MissionStatusType.TRAINING_MISSION
            DomainMission.MissionStatusType.REJECTED -> VMMission.MissionStatusType.REJECTED
            DomainMission.MissionStatusType.UNKNOWN -> VMMission.MissionStatusType.UNKNOWN
        }
    }

    /**
     * Inverse of toVMMission, with different null handling. A null shots list becomes an empty
     * list, and null entries in images are dropped by mapNotNull; for example, images [a, null, b]
     * yields two domain images. Videos go through a non-null receiver, so the video list is
     * expected to hold no nulls.
     */
    internal fun toDomainMission(mission: VMMission): DomainMission {
        return mission.run {
            DomainMission(
                id = id,
                adminScheduled = adminScheduled,
                completed = completed,
                estimatedPilotPayout = estimatedPilotPayout,
                instructions = instructions,
                missionType = missionType,
                status = status,
                missionStatusType = missionStatusType.toDomainMissionStatusType(),
                pilotArrived = pilotArrived,
                pilotDeparted = pilotDeparted,
                videoThumbnail = videoThumbnail,
                pointOfInterest = pointOfInterest.toDomainPoi(),
                location = location.toDomainLocation(),
                mainImage = mainImage.toDomainImage(),
                statusTimestamps = statusTimestamps,
                properties = properties,
                pilotPayouts = pilotPayouts?.map { it.toDomainPilotPayout() },
                scheduledAtStart = scheduledAtStart,
                scheduledAtEnd = scheduledAtEnd,
                rejectionReason = rejectionReason,
                description = description,
                shots = shots?.map { it.toDomainShot() } ?: emptyList(),
                images = images?.mapNotNull { it.toDomainImage() },
                videos = videos?.map { it.toDomainVideo() },
                laancAuthorizationGranted = laancAuthorizationGranted,
                laancAuthorizationRequired = laancAuthorizationRequired,
                laancFlights = laancFlights?.map { it.toDomainFlight() },
                laancExemptions = laancExemptions?.map { it.toDomainExemption() },
                onSiteContact = onSiteContact,
                reschedule = reschedule?.toDomainReschedule(),
                flightApp = flightApp,
                isOnHold = isOnHold
            )
        }
    }

    /**
     * Field-for-field inverse of toVMExemption.
     */
    private fun VMLAANCExemption.toDomainExemption(): DomainLAANCExemption {
        return DomainLAANCExemption(
            city = city,
            ceiling = ceiling,
            name = name,
            type = type,
            code = code
        )
    }

    /**
     * Inverse of toVMReschedule; it is reached only when the VM mission has a reschedule.
     */
    private fun VMMissionReschedule.toDomainReschedule(): DomainMissionReschedule {
        return DomainMissionReschedule(
            id = id,
            notes = notes
        )
    }

    /**
     * Builds the authorization list first, one DomainLAANCFlightAuth per VM entry in the same
     * order, and then wraps it in the flight.
     */
    private fun VMLAANCFlight.toDomainFlight(): DomainLAANCFlight {
        val auths = authorizations.map {
            DomainLAANCFlightAuth(
                authorityId = it.authorityId,
                authorityName = it.authorityName,
                message = it.message,
                status = it.status,
                confirmationNumber = it.confirmationNumber
            )
        }
        return DomainLAANCFlight(
            authorizations = auths
        )
    }

    /**
     * Returns null only for a null image. Otherwise, null VM strings become empty strings and a
     * null versionUrls becomes an empty map. The fields processing, size, height, width and
     * resolution pass through unchanged. A null nested shot becomes a default DomainShot.
     */
    private fun VMImage?.toDomainImage(): DomainImage? {
        return this?.run {
            DomainImage(
                id = id ?: "",
                processingStatus = processingStatus ?: "",
                name = name ?: "",
                url = url ?: "",
                processing = processing,
                sourceType = sourceType ?: "",
                size = size,
                height = height,
                width = width,
                resolution = resolution,
                gpsLatitude = gpsLatitude ?: "",
                gpsLongitude = gpsLongitude ?: "",
                gpsAltitude = gpsAltitude ?: "",
                versionUrls = versionUrls ?: emptyMap(),
                missionId = missionId ?: "",
                shot = shot.toDomainShot()
            )
        }
    }

    private fun VMVideo.toDomainVideo(): DomainVideo {
        return DomainVideo(
            id = id,
            processingStatus = processingStatus,
            name = name,
            url = url,
            processing = processing,
            sourceType = sourceType,
            size = size,
            versionUrls = versionUrls,
            shot = shot.toDomainShot()
        )
    }

    /**
     * A null shot gives the no-argument DomainShot, which keeps image and video shots non-null on
     * the domain side as well.
     */
    private fun VMShot?.toDomainShot(): DomainShot {
        return this?.run {
            DomainShot(
                id = id,
                instructions = instructions,
                missionId = missionId,
                shotTypeId = shotTypeId,
                pilotComment = pilotComment
            )
        } ?: DomainShot()
    }

    /**
     * Positional like toVMPilotPayout, so both payout constructors must keep the same parameter
     * order for each value to reach its field.
     */
    private fun VMPilotPayout.toDomainPilotPayout(): DomainPilotPayout {
        return this.run {
            DomainPilotPayout(
                pilot_id, mission_id, created_at, updatedAt, amount,
                notes, payment_processor, payment_id, status, currency
            )
        }
    }

    private fun VMPointOfInterest?.toDomainPoi(): DomainPointOfInterest? {
        return this?.run {
            DomainPointOfInterest(
                likelihoodOfPayout = likelihoodOfPayout,
                location = location.toDomainLocation(),
                propertyType = propertyType
            )
        }
    }

    /**
     * Copies the location fields one to one. The properties map is assigned as the VM holds it, so
     * values stringified by makePropertiesSerializable stay strings.
     */
    private fun VMLocation?.toDomainLocation(): DomainLocation? {
        return this?.run {
            DomainLocation(
                address = address,
                address2 = address2,
                city = city,
                country = country,
                formattedAddress = formattedAddress,
                latitude = latitude,
                longitude = longitude,
                name = name,
                postalCode = postalCode,
                properties = properties,
                state = state,
                timezoneId = timezoneId,
                airmapAuthorization = airmapAuthorization
            )
        }
    }

    /**
     * Name-for-name mirror of toVMMissionStatusType, exhaustive for the same reason, so the two
     * enums must gain constants together.
     */
    private fun VMMission.MissionStatusType.toDomainMissionStatusType(): DomainMission.MissionStatusType {
        return when (this) {
            VMMission.MissionStatusType.CREATIVE_MISSION -> DomainMission.MissionStatusType.CREATIVE_MISSION
            VMMission.MissionStatusType.PANO_COMMERCIAL_COMPLETED -> DomainMission.MissionStatusType.PANO_COMMERCIAL_COMPLETED
            VMMission.MissionStatusType.PANO_RESIDENTIAL_COMPLETED -> DomainMission.MissionStatusType.PANO_RESIDENTIAL_COMPLETED
            VMMission.MissionStatusType.PANO_COMMERCIAL_ACTIVE -> DomainMission.MissionStatusType.PANO_COMMERCIAL_ACTIVE
            VMMission.MissionStatusType.PANO_RESIDENTIAL_ACTIVE -> DomainMission.MissionStatusType.PANO_RESIDENTIAL_ACTIVE
            VMMission.MissionStatusType.CLIENT_MISSION_AVAILABLE -> DomainMission.MissionStatusType.CLIENT_MISSION_AVAILABLE
            VMMission.MissionStatusType.CLIENT_MISSION_COMPLETE -> DomainMission.MissionStatusType.CLIENT_MISSION_COMPLETE
            VMMission.MissionStatusType.CLIENT_MISSION_UPLOADED -> DomainMission.MissionStatusType.CLIENT_MISSION_UPLOADED
            VMMission.MissionStatusType.CLIENT_MISSION -> DomainMission.MissionStatusType.CLIENT_MISSION
            VMMission.MissionStatusType.TRAINING_MISSION_AVAILABLE -> DomainMission.MissionStatusType.TRAINING_MISSION_AVAILABLE
            VMMission.MissionStatusType.TRAINING_MISSION_COMPLETE -> DomainMission.MissionStatusType.TRAINING_MISSION_COMPLETE
            VMMission.MissionStatusType.TRAINING_MISSION_UPLOADED -> DomainMission.MissionStatusType.TRAINING_MISSION_UPLOADED
            VMMission.MissionStatusType.TRAINING_MISSION -> DomainMission.MissionStatusType.TRAINING_MISSION
            VMMission.MissionStatusType.REJECTED -> DomainMission.MissionStatusType.REJECTED
            VMMission.MissionStatusType.UNKNOWN -> DomainMission.MissionStatusType.UNKNOWN
        }
    }

    /**
     * The read flag is true only when readStatus equals "read" exactly; any other value, such as
     * "unread" or "Read", gives false. The type is matched by comparing each
     * VMNotificationType.type with the domain typeName, and no match yields UNRECOGNIZED instead
     * of throwing.
     */
    internal fun toVMNotification(notification: DomainNotification): VMNotification {
        return notification.run {
            VMNotification(
                id = id,
                title = title,
                body = body,
                iconUrl = iconUrl,
                appRouteUrl = appRouteUrl,
                read = (readStatus == "read"),
                createdAt = createdAt,
                notificationType = VMNotification.VMNotificationType.values().find { it.type == notificationType.typeName } ?: VMNotification.VMNotificationType.UNRECOGNIZED,
                meta = meta
            )
        }
    }

    /**
     * Public inverse of toVMNotification. The read flag becomes exactly "read" or "unread", so a
     * domain status other than those two does not survive a round trip. The type string is
     * resolved by DomainNotificationType.fromTypeName.
     */
    fun toDomainNotification(notification: VMNotification): DomainNotification {
        return notification.run {
            DomainNotification(
                id = id,
                title = title,
                body = body,
                iconUrl = iconUrl,
                appRouteUrl = appRouteUrl,
                readStatus = if(read) "read" else "unread",
                createdAt = createdAt,
                notificationType = DomainNotificationType.fromTypeName(notificationType.type),
                meta = meta
            )
        }
    }

    /**
     * Maps each of the three upgrade statuses to its VM counterpart through an exhaustive when;
     * title and details are copied.
     */
    internal fun toVMVersionCheck(versionCheck: DomainVersionCheck): VMVersionCheck =
        VMVersionCheck(
            status =
            when (versionCheck.status) {
                DomainVersionCheck.UPGRADE_STATUS.REQUIRED -> VMVersionCheck.UpgradeStatus.REQUIRED
                DomainVersionCheck.UPGRADE_STATUS.RECOMMENDED -> VMVersionCheck.UpgradeStatus.RECOMMENDED
                DomainVersionCheck.UPGRADE_STATUS.OK -> VMVersionCheck.UpgradeStatus.OK
            },
            title = versionCheck.title,
            details = versionCheck.details
        )

    /**
     * Converts a data-layer daily forecast directly, with no domain model in between. The icon
     * value is resolved by VMWeather.VMIcon.fromIcon, and the other fields are copied unchanged.
     */
    internal fun toVMDailyWeather(dataDailyWeather: DataWeather.DataDailyWeather): VMWeather.VMDailyWeather =
        dataDailyWeather.run {
            VMWeather.VMDailyWeather(
                date = date,
                icon = VMWeather.VMIcon.fromIcon(icon),
                temperatureMax = temperatureMax,
                temperatureMin = temperatureMin,
                precipProbability = precipProbability,
                precipType = precipType,
                cloudCover = cloudCover,
                windSpeed = windSpeed
            )
        }

}
