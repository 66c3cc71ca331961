/*
 * Translates between three shapes of the same records: Network* types from the API, Data* types
 * used by the app, and DB* Realm objects kept in the cache. The top-level extensions turn shots
 * into DBShotMeta objects created in the default Realm, and turn weather responses into Data
 * weather with zone-aware times. DataConverter groups the rest by record type (pilot,
 * certification, drone, equipment, payout, mission, notification, version check), with private
 * helpers for nested parts such as locations, images, shots and LAANC flights. Enums go to Realm
 * as ordinals and come back by indexing values(), so constant order must stay fixed for cached
 * rows to read back correctly.
 */
package com.vellalix.missionapp.data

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
import com.vellalix.missionapp.data.datamodels.DataShot
import com.vellalix.missionapp.data.datamodels.DataShotType
import com.vellalix.missionapp.data.datamodels.DataVersionCheck
import com.vellalix.missionapp.data.datamodels.DataVideo
import com.vellalix.missionapp.data.datamodels.DataWeather
import com.vellalix.missionapp.data.datamodels.DataWeather.DataDailyWeather
import com.vellalix.missionapp.data.datamodels.DataWeather.DataHourlyWeather
import com.vellalix.missionapp.data.datamodels.DataWeather.Icon.Companion.fromTitle
import com.vellalix.missionapp.data.datamodels.FlyIntegration
import com.vellalix.missionapp.data.networkmodels.NetworkCertificationType
import com.vellalix.missionapp.data.networkmodels.NetworkDeviceType
import com.vellalix.missionapp.data.networkmodels.NetworkDrone
import com.vellalix.missionapp.data.networkmodels.NetworkDroneCamera
import com.vellalix.missionapp.data.networkmodels.NetworkDroneType
import com.vellalix.missionapp.data.networkmodels.NetworkEquipmentType
import com.vellalix.missionapp.data.networkmodels.NetworkFlyAppIntegration
import com.vellalix.missionapp.data.networkmodels.NetworkImage
import com.vellalix.missionapp.data.networkmodels.NetworkLAANCExemption
import com.vellalix.missionapp.data.networkmodels.NetworkLAANCFlight
import com.vellalix.missionapp.data.networkmodels.NetworkLocation
import com.vellalix.missionapp.data.networkmodels.NetworkMission
import com.vellalix.missionapp.data.networkmodels.NetworkMissionReschedule
import com.vellalix.missionapp.data.networkmodels.NetworkNotification
import com.vellalix.missionapp.data.networkmodels.NetworkOnSiteContact
import com.vellalix.missionapp.data.networkmodels.NetworkOptIn
import com.vellalix.missionapp.data.networkmodels.NetworkPilot
import com.vellalix.missionapp.data.networkmodels.NetworkPilotCertification
import com.vellalix.missionapp.data.networkmodels.NetworkPilotDevice
import com.vellalix.missionapp.data.networkmodels.NetworkPilotEquipment
import com.vellalix.missionapp.data.networkmodels.NetworkPointOfInterest
import com.vellalix.missionapp.data.networkmodels.NetworkShot
import com.vellalix.missionapp.data.networkmodels.NetworkShotType
import com.vellalix.missionapp.data.networkmodels.NetworkVersionCheck
import com.vellalix.missionapp.data.networkmodels.NetworkVideo
import com.vellalix.missionapp.data.networkmodels.NetworkWeather
import com.vellalix.missionapp.data.realm.DBArrivePhase
import com.vellalix.missionapp.data.realm.DBCertificationType
import com.vellalix.missionapp.data.realm.DBFlyIntegration
import com.vellalix.missionapp.data.realm.DBImage
import com.vellalix.missionapp.data.realm.DBLAANCExemption
import com.vellalix.missionapp.data.realm.DBLAANCFlight
import com.vellalix.missionapp.data.realm.DBLAANCFlightAuth
import com.vellalix.missionapp.data.realm.DBLocation
import com.vellalix.missionapp.data.realm.DBMission
import com.vellalix.missionapp.data.realm.DBMissionReschedule
import com.vellalix.missionapp.data.realm.DBOnSiteContact
import com.vellalix.missionapp.data.realm.DBPilot
import com.vellalix.missionapp.data.realm.DBPilotCertification
import com.vellalix.missionapp.data.realm.DBPointOfInterest
import com.vellalix.missionapp.data.realm.DBShot
import com.vellalix.missionapp.data.realm.DBShotMeta
import com.vellalix.missionapp.data.realm.DBShotType
import com.vellalix.missionapp.data.realm.DBVideo
import com.vellalix.missionapp.data.realm.RealmMapPair
import com.vellalix.missionapp.data.service.ArriveDepartService
import io.realm.Realm
import io.realm.RealmList
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.json.JSONObject

/**
 * Builds an unmanaged RealmList with one DBShotMeta per shot. Each element comes from
 * DataShot.toDB, which creates it in the default Realm, so a write transaction must be open there
 * on the calling thread.
 */
fun List<DataShot>.dataToDB(): RealmList<DBShotMeta> {
    val dbShotList = RealmList<DBShotMeta>()
    forEach {
        it?.let { shot -> dbShotList.add(shot.toDB()) }
    }
    return dbShotList
}

/**
 * A null receiver yields an empty RealmList; otherwise this works like dataToDB but for network
 * shots.
 */
fun List<NetworkShot>?.toDB(): RealmList<DBShotMeta> {
    val dbShotList = RealmList<DBShotMeta>()
    this?.forEach {
        dbShotList.add(it.toDB())
    }
    return dbShotList
}

/**
 * Creates a managed DBShotMeta in the default Realm with id as its primary key value. Realm throws
 * if no write transaction is open or if an object with that key already exists. With no shot type,
 * name and description stay at their defaults.
 */
fun NetworkShot.toDB(): DBShotMeta {
    return Realm.getDefaultInstance().createObject(DBShotMeta::class.java, id).apply {
        shot_type?.let {
            shotName = it.name
            descriptionMarkdown = it.description
        }
    }
}

/**
 * Same as the NetworkShot version, but name and description are read from shotType.
 */
fun DataShot.toDB(): DBShotMeta {
    return Realm.getDefaultInstance().createObject(DBShotMeta::class.java, id).apply {
        shotType?.let {
            shotName = it.name
            descriptionMarkdown = it.description
        }
    }
}

/**
 * Missing coordinates become 0.0. A missing timezone becomes an empty string, which each daily and
 * hourly entry then resolves to the device zone. Missing daily or hourly blocks give empty lists.
 */
fun NetworkWeather.toDataWeather() : DataWeather =
    DataWeather(
        longitude = longitude?.toDouble() ?: 0.0,
        latitude = latitude?.toDouble() ?: 0.0,
        timezone = timezone ?: "",
        dailyWeather = daily?.data?.map { it.toDataDailyWeather(timezone ?: "") } ?: emptyList(),
        hourlyWeather = hourly?.data?.map { it.toDataHourlyWeather(timezone ?: "") } ?: emptyList()
    )

/**
 * time is in epoch seconds; 1600000000 becomes 1600000000000 ms, shown in the given zone. An
 * empty zone id gives the device's zone; an unknown one makes forID throw.
 */
fun NetworkWeather.NetworkDailyWeatherData.toDataDailyWeather(timeZoneID: String): DataDailyWeather =
    DataDailyWeather(
        date = DateTime(DateTimeZone.forID(timeZoneID.ifEmpty { null })).withMillis(time*1000),
        icon = fromTitle(icon),
        temperatureMax = temperatureMax,
        temperatureMin = temperatureMin,
        precipProbability = precipProbability,
        precipType = precipType ?: "",
        cloudCover = cloudCover,
        windSpeed = windSpeed
    )

/**
 * Uses the same seconds-to-milliseconds and zone handling as the daily converter; an hourly entry
 * has one temperature where a daily one has a maximum and a minimum.
 */
fun NetworkWeather.NetworkHourlyWeatherData.toDataHourlyWeather(timeZoneID: String): DataHourlyWeather =
    DataHourlyWeather(
        dateTime = DateTime(DateTimeZone.forID(timeZoneID.ifEmpty { null })).withMillis(time*1000),
        icon = fromTitle(icon),
        temperature = temperature,
        precipProbability = precipProbability,
        windSpeed = windSpeed
    )


/**
 * Stateless object: every method builds its result from its argument alone, so calls can be made
 * in any order.
 */
object DataConverter {

    // region DataPilot

    fun toNetworkPilot(data: DataPilot): NetworkPilot {
        // Sends profile, address, availability and mission-count fields. It does not send id,
        // birthday, status, payoutTotal, business or payment details, licence, picture or
        // firstFlightOn, which keep NetworkPilot's defaults. A null travel distance is sent as 0,
        // and each opt-in name is wrapped in a NetworkOptIn.
        return NetworkPilot(
                firstName = data.firstName,
                lastName = data.lastName,
                email = data.email,
                phone = data.phone,
                address = data.address,
                address2 = data.address2,
                city = data.city,
                state = data.state,
                postalCode = data.postalCode,
                country = data.country,
                latitude = data.latitude,
                longitude = data.longitude,
                droneSystem = data.droneSystem,
                isAvailableWeekends = data.isAvailableWeekends,
                isAvailableWeekdays = data.isAvailableWeekdays,
                password = data.password,
                totalTrainingMissions = data.totalTrainingMissions,
                totalCreativeMissions = data.totalCreativeMissions,
                totalPanoramaMissions = data.totalPanoramaMissions,
                totalClientMissions = data.totalClientMissions,
                totalPayout = data.totalPayout,
                travelDistance = data.travelDistance ?: 0,
                createdAt = data.createdAt,
                missingData = data.missingData,
                optIns = data.optIns.map { NetworkOptIn(it) }
        )
    }

    fun toDBPilot(data: DataPilot): DBPilot {
        // Copies every DataPilot field, including id and the local profilePictureFile. The two
        // string lists go into fresh unmanaged RealmLists because a Realm object cannot hold a
        // plain Kotlin List. CacheManager.cachePilot saves the result with insertOrUpdate.
        return DBPilot(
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
                phone = data.phone,
                birthday = data.birthday,
                status = data.status,
                payoutTotal = data.payoutTotal,
                businessName = data.businessName,
                paymentProcessor = data.paymentProcessor,
                paymentProcessorId = data.paymentProcessorId,
                pilotLicense = data.pilotLicense,
                pathToProfilePicture = data.pathToProfilePicture,
                profilePictureFile = data.profilePictureFile,
                firstFlightOn = data.firstFlightOn,
                createdAt = data.createdAt,
                totalPayout = data.totalPayout,
                totalPanoramaMissions = data.totalPanoramaMissions,
                totalClientMissions = data.totalClientMissions,
                totalCreativeMissions = data.totalCreativeMissions,
                totalTrainingMissions = data.totalTrainingMissions,
                travelDistance = data.travelDistance,
                isAvailableWeekends = data.isAvailableWeekends,
                isAvailableWeekdays = data.isAvailableWeekdays,
                optIns = RealmList<String>().apply { addAll(data.optIns) },
                missingData = RealmList<String>().apply { addAll(data.missingData) }
        )
    }

    // Null names, address parts, coordinates and drone system become empty strings, while
    // address2, phone and the other optional fields stay nullable. paymentIdentifier feeds
    // paymentProcessorId, image feeds pathToProfilePicture, and profilePictureFile is left at its
    // default. An opt-in with no name becomes an empty string, so names ["sms", null] give ["sms",
    // ""].
    internal fun toDataPilot(network: NetworkPilot): DataPilot = DataPilot(
            id = network.id,
            firstName = network.firstName ?: "",
            lastName = network.lastName ?: "",
            email = network.email ?: "",
            password = network.password,
            address = network.address ?: "",
            address2 = network.address2,
            city = network.city ?: "",
            state = network.state ?: "",
            postalCode = network.postalCode ?: "",
            country = network.country ?: "",
            latitude = network.latitude ?: "",
            longitude = network.longitude ?: "",
            droneSystem = network.droneSystem ?: "",
            phone = network.phone,
            birthday = network.birthday,
            status = network.status,
            payoutTotal = network.payoutTotal,
            businessName = network.businessName,
            paymentProcessor = network.paymentProcessor,
            paymentProcessorId = network.paymentIdentifier,
            pilotLicense = network.pilotLicense,
            pathToProfilePicture = network.image,
            firstFlightOn = network.firstFlightOn,
            createdAt = network.createdAt,
            totalPayout = network.totalPayout,
            totalPanoramaMissions = network.totalPanoramaMissions,
            totalClientMissions = network.totalClientMissions,
            totalCreativeMissions = network.totalCreativeMissions,
            totalTrainingMissions = network.totalTrainingMissions,
            travelDistance = network.travelDistance,
            isAvailableWeekends = network.isAvailableWeekends,
            isAvailableWeekdays = network.isAvailableWeekdays,
            optIns = network.optIns.map { it.name ?: "" },
            missingData = network.missingData
    )

    // Field-for-field reverse of toDBPilot. toList copies the two RealmLists, so the returned
    // lists no longer reference Realm collections.
    internal fun toDataPilot(db: DBPilot): DataPilot = DataPilot(
            id = db.id,
            firstName = db.firstName,
            lastName = db.lastName,
            email = db.email,
            password = db.password,
            address = db.address,
            address2 = db.address2,
            city = db.city,
            state = db.state,
            postalCode = db.postalCode,
            country = db.country,
            latitude = db.latitude,
            longitude = db.longitude,
            droneSystem = db.droneSystem,
            phone = db.phone,
            birthday = db.birthday,
            status = db.status,
            payoutTotal = db.payoutTotal,
            businessName = db.businessName,
            paymentProcessor = db.paymentProcessor,
            paymentProcessorId = db.paymentProcessorId,
            pilotLicense = db.pilotLicense,
            pathToProfilePicture = db.pathToProfilePicture,
            profilePictureFile = db.profilePictureFile,
            firstFlightOn = db.firstFlightOn,
            createdAt = db.createdAt,
            totalPayout = db.totalPayout,
            totalPanoramaMissions = db.totalPanoramaMissions,
            totalClientMissions = db.totalClientMissions,
            totalCreativeMissions = db.totalCreativeMissions,
            totalTrainingMissions = db.totalTrainingMissions,
            travelDistance = db.travelDistance,
            isAvailableWeekends = db.isAvailableWeekends,
            isAvailableWeekdays = db.isAvailableWeekdays,
            optIns = db.optIns.toList(),
            missingData = db.missingData.toList()
    )
    // endregion DataPilot

    //region DataCertification

    internal fun toDataCertification(network: NetworkPilotCertification) = DataPilotCertification(
            id = network.id,
            licenseNumber = network.license_number,
            image = network.image,
            license = toDataCertificationType(network.license)
    )

    // A null network type gives DataCertificationType() with its default values rather than null,
    // so a certification always has a license object.
    internal fun toDataCertificationType(network: NetworkCertificationType?): DataCertificationType {
        return if (network != null) {
            DataCertificationType(
                    id = network.id,
                    name = network.name
            )
        } else {
            DataCertificationType()
        }
    }

    // Used by CacheManager.cacheCertifications. A null license is stored as an empty
    // DBCertificationType. imageFile, which the network converter never sets, is copied too.
    internal fun toDBPilotCertification(data: DataPilotCertification) = DBPilotCertification(
            id = data.id,
            licenseNumber = data.licenseNumber,
            image = data.image,
            license = toDBCertificationType(data.license),
            imageFile = data.imageFile
    )

    // Same null rule as the Data version: no license type becomes an empty DBCertificationType.
    internal fun toDBCertificationType(data: DataCertificationType?): DBCertificationType {
        return if (data != null) {
            DBCertificationType(
                    id = data.id,
                    name = data.name
            )
        } else {
            DBCertificationType()
        }
    }
    // Reads a cached certification back, keeping the locally stored imageFile.
    internal fun toDataCertificate(db: DBPilotCertification) = DataPilotCertification(
            id = db.id,
            licenseNumber = db.licenseNumber,
            image = db.image,
            license = toDataCertificationType(db.license),
            imageFile = db.imageFile
    )

    // Overload for cached types; null gives the default DataCertificationType.
    internal fun toDataCertificationType(db: DBCertificationType?): DataCertificationType {
        return if (db != null) {
            DataCertificationType(
                    id = db.id,
                    name = db.name
            )
        } else {
            DataCertificationType()
        }
    }

    //endregion DataCertification

    //region DataDrone

    internal fun toDataDrone(network: NetworkDrone): DataDrone {
        // Each camera is converted in list order; a missing drone type becomes an empty
        // DataDroneType.
        return DataDrone(
                id = network.id,
                droneType = toDataDroneType(network.droneType),
                cameras = network.cameras.map {
                    toDataDroneCamera(it)
                }
        )
    }

    // The manufacturer is flattened to its name. Stock or optional camera lists that are null stay
    // null rather than becoming empty lists.
    internal fun toDataDroneType(network: NetworkDroneType?): DataDroneType {
        return if (network != null) {
            DataDroneType(
                    id = network.id,
                    name = network.name,
                    manufacturerName = network.drone_manufacturer?.name,
                    stockCameras = network.stock_cameras?.map { toDataDroneCamera(it) },
                    optionalCameras = network.optional_cameras?.map { toDataDroneCamera(it) }
            )
        } else {
            DataDroneType()
        }
    }

    // Keeps only the camera's id and name.
    internal fun toDataDroneCamera(network: NetworkDroneCamera) = DataDroneCamera(
            id = network.id,
            name = network.name
    )

    //endregion DataDrone

    //region Pilot Equipment & Devices

    fun toDataPilotEquipment(equipment: NetworkPilotEquipment): DataPilotEquipment {
        // Arguments are positional: the equipment id first, then its converted type.
        return DataPilotEquipment(
                equipment.id,
                toDataEquipmentType(equipment.equipmentType))
    }

    // A null id or name becomes an empty string; a null type gives DataEquipmentType() with its
    // defaults.
    fun toDataEquipmentType(equipmentType: NetworkEquipmentType?): DataEquipmentType {
        return if (equipmentType != null) {
            DataEquipmentType(
                    id = equipmentType.id ?: "",
                    name = equipmentType.name ?: ""
            )
        } else {
            DataEquipmentType()
        }
    }

    // Pairs the device id with its converted device type.
    fun toDataPilotDevice(device: NetworkPilotDevice): DataPilotDevice {
        return DataPilotDevice(
                id = device.id,
                deviceType = toDataDeviceType(device.deviceType)
        )
    }

    // The id passes through as is, but name, operating system and device type text default to
    // empty strings.
    fun toDataDeviceType(deviceType: NetworkDeviceType?): DataDeviceType {
        return if (deviceType != null) {
            DataDeviceType(
                    id = deviceType.id,
                    name = deviceType.name ?: "",
                    operatingSystem = deviceType.operatingSystem ?: "",
                    deviceType = deviceType.deviceType ?: ""
            )
        } else {
            DataDeviceType()
        }
    }

    fun toNetworkDeviceType(deviceType: DataDeviceType): NetworkDeviceType {
        return NetworkDeviceType(
                name = deviceType.name,
                operatingSystem = deviceType.operatingSystem,
                deviceType = deviceType.deviceType
        ).apply {
            // The id is copied onto the built object after construction.
            this.id = deviceType.id
        }
    }

    //endregion

    //region PaymentInfo

    internal fun toDataPayout(network: NetworkPilot) = DataPayout(
            paymentProcessor = network.paymentProcessor,
            paymentIdentifier = network.paymentIdentifier,
            paymentAccountNumber = network.paymentAccountNumber
    )

    // Builds a NetworkPilot that carries only the three payment fields; every other field keeps
    // its default. It is the reverse of toDataPayout.
    internal fun toNetworkPayout(data: DataPayout) = NetworkPilot(
            paymentProcessor = data.paymentProcessor,
            paymentIdentifier = data.paymentIdentifier,
            paymentAccountNumber = data.paymentAccountNumber
    )

    //endregion PaymentInfo

    //region DataMission

    internal fun toDBMission(mission: DataMission): DBMission {
        // Turns a Data mission into a Realm object for CacheManager.cacheMissions. The status type
        // is stored as its ordinal, scheduled times as DateTime.toString() text, and the
        // properties map as a list of key/value pairs. statusTimestamps and pilotPayouts are
        // always written as empty lists, and a null point of interest still yields a
        // DBPointOfInterest.
        return DBMission(
                id = mission.id,
                adminScheduled = mission.adminScheduled,
                assigned = mission.assigned,
                completed = mission.completed,
                createdOn = mission.createdOn,
                estimatedPilotPayout = mission.estimatedPilotPayout,
                instructions = mission.instructions,
                missionType = mission.missionType,
                status = mission.status,
                pilotArrived = mission.pilotArrived,
                pilotDeparted = mission.pilotDeparted,
                missionStatusType = mission.missionStatusType.ordinal,
                videoThumbnail = mission.videoThumbnail,
                pointOfInterest = toDBPOI(mission.pointOfInterest),
                mainImage = toDBImage(mission.mainImage),
                location = toDBLocation(mission.location),
                statusTimestamps = RealmList<RealmMapPair>(),
                properties = mission.properties?.let { mapToRealmMap(it) },
                pilotPayouts = RealmList<String>(),
                shots = RealmList<DBShot>().apply {
                    // map is used only to call add for each shot, and the list it returns is
                    // discarded; videos and images below follow the same pattern.
                    mission.shots.map {
                        add(toDBShot(it))
                    }
                },
                videos = RealmList<DBVideo>().apply {
                    mission.videos.map {
                        add(toDBVideo(it))
                    }
                },
                images = RealmList<DBImage>().apply {
                    mission.images.map {
                        add(toDBImage(it))
                    }
                },
                scheduledAtStart = mission.scheduledAtStart?.toString(),
                scheduledAtEnd = mission.scheduledAtEnd?.toString(),
                rejectionReason = mission.rejectionReason,
                description = mission.description,
                laancAuthorizationRequired = mission.laancAuthorizationRequired,
                laancAuthorizationGranted = mission.laancAuthorizationGranted,
                laancFlights = RealmList<DBLAANCFlight>().apply {
                    // A null flight or exemption list gives an empty RealmList, so the cached
                    // mission never holds null here, and toDataMission reads these back as empty
                    // lists.
                    mission.laancFlights?.let { it.map { flight -> add(toDBFlight(flight)) } }
                },
                laancExemptions = RealmList<DBLAANCExemption>().apply {
                    mission.laancExemptions?.let { it.map { exemption -> add(toDBExemption(exemption)) } }
                },
                onSiteContact = mission.onSiteContact?.let { toDBOnSite(it) },
                flightApp = mission.flightApp?.let { toDBFlyAppIntegration(it) },
                reschedule = mission.reschedule?.let { toDBReschedule(it) },
                isOnHold = mission.isOnHold)
    }

    // Flattens a map into RealmMapPair entries in the map's iteration order. For example, {"w":
    // "800", "h": "600"} becomes [("w","800"), ("h","600")]. realmMaptoMap reverses it.
    private fun mapToRealmMap(map: Map<String, String>): RealmList<RealmMapPair> {
        return RealmList<RealmMapPair>().apply {
            for (key in map.keys) {
                add(RealmMapPair(key, map.get(key) ?: ""))
            }
        }
    }

    // The mission phase is stored as its ordinal and the timestamp as its toString text;
    // toDataArrivePhase turns both back.
    internal fun toDBArrivePhase(phase: ArriveDepartService.ArrivePhase): DBArrivePhase {
        return DBArrivePhase(
                missionId = phase.missionId,
                timestamp = phase.timestamp.toString(),
                phase = phase.phase.ordinal,
                isUploaded = phase.isUploaded
        )
    }

    // Straight field copy; the Data type's type field has the same name in the DB type, unlike the
    // network type's exemptionType.
    private fun toDBExemption(exemption: DataLAANCExemption) = DBLAANCExemption(
            city = exemption.city,
            ceiling = exemption.ceiling,
            name = exemption.name,
            type = exemption.type,
            code = exemption.code
    )

    // Copies each authorization of the flight, in order, into a new DBLAANCFlightAuth inside an
    // unmanaged RealmList.
    private fun toDBFlight(flight: DataLAANCFlight): DBLAANCFlight {
        return DBLAANCFlight(
                authorizations = RealmList<DBLAANCFlightAuth>().apply {
                    flight.authorizations.map {
                        add(
                                DBLAANCFlightAuth(
                                        authorityId = it.authorityId,
                                        authorityName = it.authorityName,
                                        message = it.message,
                                        status = it.status,
                                        confirmationNumber = it.confirmationNumber
                                )
                        )
                    }
                }
        )
    }

    // dataType and deliveryTo are stored as enum ordinals. toDataFlyAppIntegration indexes
    // values() with them, so reordering either enum changes what cached rows mean.
    private fun toDBFlyAppIntegration(flyApp: FlyIntegration): DBFlyIntegration {
        return DBFlyIntegration(
                id = flyApp.id,
                name = flyApp.name,
                app = flyApp.app,
                dataType = flyApp.dataType.ordinal,
                value = flyApp.value,
                deliveryTo = flyApp.deliveryTo.ordinal,
                deliveryToUrl = flyApp.deliveryToUrl,
                pilotDescription = flyApp.pilotDescription,
                pilotDeliveryDescription = flyApp.pilotDeliveryDescription,
                pilotInstruction = flyApp.pilotInstruction,
                pilotDeliveryInstruction = flyApp.pilotDeliveryInstruction
        )
    }

    // Keeps the reschedule id and notes. CacheManager.cacheMissions may replace this object with
    // one that is already cached for the same mission.
    private fun toDBReschedule(reschedule: DataMissionReschedule) = DBMissionReschedule(
            id = reschedule.id,
            notes = reschedule.notes
    )

// realm converters

    private fun toDBLocation(location: DataLocation?): DBLocation? {
        // A null location stays null. The properties field of DataLocation is not stored.
        return location?.let {
            DBLocation(
                    address = it.address,
                    address2 = it.address2,
                    city = it.city,
                    country = it.country,
                    formattedAddress = it.formattedAddress,
                    latitude = it.latitude,
                    longitude = it.longitude,
                    name = it.name,
                    postalCode = it.postalCode,
                    state = it.state,
                    timezoneId = it.timezoneId,
                    airmapAuthorization = it.airmapAuthorization
            )
        }
    }

    // DataMission holds the on-site contact as the network type, so this reads
    // NetworkOnSiteContact directly; call_action becomes callAction.
    private fun toDBOnSite(onSite: NetworkOnSiteContact): DBOnSiteContact {
        return DBOnSiteContact(
                id = onSite.id,
                name = onSite.name,
                callAction = onSite.call_action,
                phone = onSite.phone,
                note = onSite.note
        )
    }

    // A null point of interest still produces an object with 0.0 payout likelihood, an empty
    // property type and no location, so toDBMission always sets one.
    private fun toDBPOI(poi: DataPointOfInterest?): DBPointOfInterest {
        return DBPointOfInterest(
                likelihoodOfPayout = poi?.likelihoodOfPayout ?: 0.0,
                propertyType = poi?.propertyType ?: "",
                location = toDBLocation(poi?.location)
        )
    }

    // A null shot gives null; the nested shot type is converted, or null when absent.
    private fun toDBShot(shot: DataShot?): DBShot? {
        return shot?.let {
            DBShot(
                    id = it.id,
                    instructions = it.instructions,
                    missionId = it.missionId,
                    shotTypeId = it.shotTypeId,
                    pilotComment = it.pilotComment,
                    shotType = toDBShotType(it.shotType)
            )
        }
    }

    // versionUrls is flattened with mapToRealmMap, and the nested shot goes through toDBShot; null
    // input gives null.
    private fun toDBVideo(video: DataVideo?): DBVideo? {
        return video?.let {
            DBVideo(
                    id = it.id,
                    processingStatus = it.processingStatus,
                    name = it.name,
                    url = it.url,
                    processing = it.processing,
                    sourceType = it.sourceType,
                    size = it.size,
                    versionUrls = it.versionUrls?.let { urls -> mapToRealmMap(urls) },
                    shot = toDBShot(it.shot)
            )
        }
    }

    // Copies the shot type's name, description and video; null stays null.
    private fun toDBShotType(shot: DataShotType?): DBShotType? {
        return shot?.let {
            DBShotType(
                    name = it.name,
                    description = it.description,
                    video = it.video
            )
        }
    }

    // Also copies size, dimensions, resolution, GPS and mission id, with the same map flattening
    // and nested shot handling as toDBVideo.
    private fun toDBImage(image: DataImage?): DBImage? {
        return image?.let {
            DBImage(
                    id = it.id,
                    processingStatus = it.processingStatus,
                    name = it.name,
                    url = it.url,
                    processing = it.processing,
                    sourceType = it.sourceType,
                    size = it.size,
                    height = it.height,
                    width = it.width,
                    resolution = it.resolution,
                    gpsLatitude = it.gpsLatitude,
                    gpsLongitude = it.gpsLongitude,
                    gpsAltitude = it.gpsAltitude,
                    versionUrls = it.versionUrls?.let { urls -> mapToRealmMap(urls) },
                    missionId = it.missionId,
                    shot = toDBShot(it.shot)
            )
        }
    }

    // Rebuilds a Data mission from a cached row, copying every nested Realm object into a plain
    // one so the result does not depend on the Realm staying open. When the columns are null,
    // arrival and departure fall back to the pilot_arrived and pilot_departed entries of the
    // status timestamps. The stored ordinal indexes MissionStatusType.values() and throws if it is
    // out of range. Scheduled times go through DateTime.parse, which reads the ISO text that
    // toDBMission wrote.
    internal fun toDataMission(mission: DBMission): DataMission {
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
                pilotArrived = mission.pilotArrived
                        ?: mission.statusTimestamps?.let { realmMaptoMap(it) }?.get("pilot_arrived"),
                pilotDeparted = mission.pilotDeparted
                        ?: mission.statusTimestamps?.let { realmMaptoMap(it) }?.get("pilot_departed"),
                missionStatusType = DataMission.MissionStatusType.values()[mission.missionStatusType],
                videoThumbnail = mission.videoThumbnail,
                pointOfInterest = toDataPOI(mission.pointOfInterest),
                mainImage = mission.mainImage?.let { toDataImage(it) },
                location = toDataLocation(mission.location),
                statusTimestamps = mission.statusTimestamps?.let { realmMaptoMap(it) },
                properties = mission.properties?.let { realmMaptoMap(it) },
                pilotPayouts = mutableListOf(),
                shots = mutableListOf<DataShot>().apply { mission.shots.map { toDataShot(it)?.let { shot -> add(shot) } } },
                videos = mutableListOf<DataVideo>().apply { mission.videos.map { add(toDataVideo(it)) } },
                images = mutableListOf<DataImage>().apply { mission.images.map { add(toDataImage(it)) } },
                scheduledAtStart = mission.scheduledAtStart?.let { DateTime.parse(it) },
                scheduledAtEnd = mission.scheduledAtEnd?.let { DateTime.parse(it) },
                rejectionReason = mission.rejectionReason,
                description = mission.description,
                laancAuthorizationRequired = mission.laancAuthorizationRequired,
                laancAuthorizationGranted = mission.laancAuthorizationGranted,
                laancFlights = mutableListOf<DataLAANCFlight>().apply {
                    // Unlike the network path, a missing list here gives an empty list rather than
                    // null; map is used only to call add.
                    mission.laancFlights?.map { add(toDataFlight(it)) }
                },
                laancExemptions = mutableListOf<DataLAANCExemption>().apply {
                    mission.laancExemptions?.map { add(toDataExemption(it)) }
                },
                onSiteContact = mission.onSiteContact?.let { toDataOnSite(it) },
                flightApp = mission.flightApp?.let { toDataFlyAppIntegration(it) },
                reschedule = mission.reschedule?.let { toDataReschedule(it) },
                isOnHold = mission.isOnHold)
    }

    // Pairs are read in list order, so a key that appears twice keeps its last value. The result
    // is a read-only copy.
    private fun realmMaptoMap(realm: RealmList<RealmMapPair>): Map<String, String> {
        val map = mutableMapOf<String, String>()
        for (item in realm) {
            map.set(item.mappingKey, item.mappingValue)
        }
        return map.toMap()
    }

    // DateTime(String) parses the stored ISO text. The ordinal indexes MissionPhase.values(),
    // which throws when it is out of range.
    internal fun toDataArrivePhase(phase: DBArrivePhase): ArriveDepartService.ArrivePhase {
        return ArriveDepartService.ArrivePhase(
                missionId = phase.missionId,
                timestamp = DateTime(phase.timestamp),
                phase = ArriveDepartService.MissionPhase.values()[phase.phase]
        )
    }

    // Cached exemption fields map one to one onto the Data type.
    private fun toDataExemption(exemption: DBLAANCExemption) = DataLAANCExemption(
            city = exemption.city,
            ceiling = exemption.ceiling,
            name = exemption.name,
            type = exemption.type,
            code = exemption.code
    )

    // Each stored authorization becomes a DataLAANCFlightAuth, in the same order.
    private fun toDataFlight(flight: DBLAANCFlight): DataLAANCFlight {
        return DataLAANCFlight(
                authorizations = flight.authorizations.map {
                    DataLAANCFlightAuth(
                            authorityId = it.authorityId,
                            authorityName = it.authorityName,
                            message = it.message,
                            status = it.status,
                            confirmationNumber = it.confirmationNumber
                    )
                }
        )
    }

    // Reverses toDBFlyAppIntegration: the two stored ordinals index the IntegrationType and
    // AssetDestination values, and an ordinal past the end throws.
    private fun toDataFlyAppIntegration(flyApp: DBFlyIntegration): FlyIntegration {
        return FlyIntegration(
                id = flyApp.id,
                name = flyApp.name,
                app = flyApp.app,
                dataType = FlyIntegration.IntegrationType.values()[flyApp.dataType],
                value = flyApp.value,
                deliveryTo = FlyIntegration.AssetDestination.values()[flyApp.deliveryTo],
                deliveryToUrl = flyApp.deliveryToUrl,
                pilotDescription = flyApp.pilotDescription,
                pilotDeliveryDescription = flyApp.pilotDeliveryDescription,
                pilotInstruction = flyApp.pilotInstruction,
                pilotDeliveryInstruction = flyApp.pilotDeliveryInstruction
        )
    }

    // The id and notes come straight from the cached reschedule.
    private fun toDataReschedule(reschedule: DBMissionReschedule) = DataMissionReschedule(
            id = reschedule.id,
            notes = reschedule.notes
    )


    // realm converters - Start

    private fun toDataLocation(location: DBLocation?): DataLocation? {
        // Null stays null. properties is not kept in the cache, so it takes DataLocation's
        // default.
        return location?.let {
            DataLocation(
                    address = it.address,
                    address2 = it.address2,
                    city = it.city,
                    country = it.country,
                    formattedAddress = it.formattedAddress,
                    latitude = it.latitude,
                    longitude = it.longitude,
                    name = it.name,
                    postalCode = it.postalCode,
                    state = it.state,
                    timezoneId = it.timezoneId,
                    airmapAuthorization = it.airmapAuthorization
            )
        }
    }

    // Rebuilds the network contact type that DataMission holds; the id is assigned after
    // construction.
    private fun toDataOnSite(onSite: DBOnSiteContact) = NetworkOnSiteContact(
            name = onSite.name,
            call_action = onSite.callAction,
            phone = onSite.phone,
            note = onSite.note).apply { this.id = onSite.id }

    // Same defaults as toDBPOI: a missing cached point of interest still gives an object with 0.0
    // and an empty property type.
    private fun toDataPOI(poi: DBPointOfInterest?): DataPointOfInterest {
        return DataPointOfInterest(
                likelihoodOfPayout = poi?.likelihoodOfPayout ?: 0.0,
                propertyType = poi?.propertyType ?: "",
                location = toDataLocation(poi?.location)
        )
    }

    // name is filled from the nested shot type's name, so a cached shot without a type gets a null
    // name.
    private fun toDataShot(shot: DBShot?): DataShot? {
        return shot?.let {
            DataShot(
                    id = it.id,
                    instructions = it.instructions,
                    missionId = it.missionId,
                    shotTypeId = it.shotTypeId,
                    pilotComment = it.pilotComment,
                    name = it.shotType?.name,
                    shotType = toDataShotType(it.shotType)
            )
        }
    }

    // The versionUrls pairs become a map again, and the nested shot is rebuilt by toDataShot.
    private fun toDataVideo(video: DBVideo): DataVideo {
        return DataVideo(
                id = video.id,
                processingStatus = video.processingStatus,
                name = video.name,
                url = video.url,
                processing = video.processing,
                sourceType = video.sourceType,
                size = video.size,
                versionUrls = video.versionUrls?.let { realmMaptoMap(it) },
                shot = toDataShot(video.shot)
        )
    }

    // Copies the cached shot type's three fields; null stays null.
    private fun toDataShotType(shot: DBShotType?): DataShotType? {
        return shot?.let {
            DataShotType(
                    name = it.name,
                    description = it.description,
                    video = it.video
            )
        }
    }

    // Mirror of toDBImage; a null versionUrls list gives a null map.
    private fun toDataImage(image: DBImage): DataImage {
        return DataImage(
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
                versionUrls = image.versionUrls?.let { realmMaptoMap(it) },
                missionId = image.missionId,
                shot = toDataShot(image.shot)
        )
    }

    // realm converters - End

    internal fun toDataMission(mission: NetworkMission): DataMission {
        // Builds the app's mission from an API response. Null text fields become empty strings,
        // and arrival and departure fall back to the pilot_arrived and pilot_departed status
        // timestamps. Null shot, video or image lists become empty and null entries are dropped,
        // so shots [s1, null] give [s1]. Null pilot payouts, LAANC flights and exemptions stay
        // null here, unlike the cached path. A scheduled time that is not ISO text makes
        // DateTime.parse throw.
        return DataMission(
                id = mission.id,
                adminScheduled = mission.adminScheduled,
                assigned = mission.assigned,
                completed = mission.completed,
                createdOn = mission.createdOn ?: "",
                estimatedPilotPayout = mission.estimatedPilotPayout ?: "",
                instructions = mission.instructions ?: "",
                missionType = mission.missionType ?: "",
                status = mission.status ?: "",
                pilotArrived = mission.pilotArrived ?: mission.statusTimestamps?.get("pilot_arrived"),
                pilotDeparted = mission.pilotDeparted ?: mission.statusTimestamps?.get("pilot_departed"),
                missionStatusType = toDataMissionStatusType(mission.getMissionStatusType()),
                videoThumbnail = mission.videoThumbnail ?: "",
                pointOfInterest = toDataPOI(mission.pointOfInterest),
                mainImage = toDataImage(mission.mainImage),
                location = toDataLocation(mission.location),
                statusTimestamps = mission.statusTimestamps,
                properties = mission.properties,
                pilotPayouts = mission.pilotPayouts?.map {
                    // Each payout arrives as a raw JSONObject and is read key by key.
                    toDataPilotPayout(it)
                },
                shots = mission.shots?.map { toDataShot(it) }?.filterNotNull() ?: listOf(),
                videos = mission.videos?.map { toDataVideo(it) }?.filterNotNull() ?: listOf(),
                images = mission.images?.map { toDataImage(it) }?.filterNotNull() ?: listOf(),
                scheduledAtStart = mission.scheduledAtStart?.let { DateTime.parse(it) },
                scheduledAtEnd = mission.scheduledAtEnd?.let { DateTime.parse(it) },
                rejectionReason = mission.rejectionReason ?: "",
                description = mission.description ?: "",
                laancAuthorizationRequired = mission.laancAuthorizationRequired,
                laancAuthorizationGranted = mission.laancAuthorizationGranted,
                laancFlights = mission.laancFlights?.map {
                    // A null list stays null; each flight's raw authorizations are parsed by
                    // toDataFlight.
                    toDataFlight(it)
                },
                laancExemptions = mission.laancExemptions?.map {
                    toDataExemption(it)
                },
                onSiteContact = mission.onSiteContact,
                flightApp = mission.flightApp?.let { toDataFlyAppIntegration(it) },
                reschedule = mission.reschedule?.let { toDataReschedule(it) },
                isOnHold = mission.isOnHold)
    }

    // The network exemptionType feeds the Data type field.
    private fun toDataExemption(exemption: NetworkLAANCExemption) = DataLAANCExemption(
            city = exemption.city,
            ceiling = exemption.ceiling,
            name = exemption.name,
            type = exemption.exemptionType,
            code = exemption.code
    )

    // Authorizations arrive as raw JSONObjects. getString throws JSONException if any of the five
    // keys is missing, and that exception propagates out of toDataMission.
    private fun toDataFlight(flight: NetworkLAANCFlight): DataLAANCFlight {
        return DataLAANCFlight(
                authorizations = flight.authorizations.map {
                    DataLAANCFlightAuth(
                            authorityId = it.getString("authority_id"),
                            authorityName = it.getString("authority_name"),
                            message = it.getString("message"),
                            status = it.getString("status"),
                            confirmationNumber = it.getString("confirmation_number")
                    )
                }
        )
    }

    // The per-platform text maps are read only under the "android" key, and a missing map or entry
    // gives an empty string. The two type strings go through the lookups below.
    private fun toDataFlyAppIntegration(flyApp: NetworkFlyAppIntegration): FlyIntegration {

        return FlyIntegration(
                id = flyApp.id,
                name = flyApp.name ?: "",
                app = flyApp.app ?: "",
                dataType = toIntegrationType(flyApp.dataType),
                value = flyApp.linkValue?.get("android") ?: "",
                deliveryTo = toAssetDestination(flyApp.deliveryTo),
                deliveryToUrl = flyApp.deliveryToUrl ?: "",
                pilotDescription = flyApp?.pilotFlightDescription?.get("android") ?: "",
                pilotDeliveryDescription = flyApp?.pilotDeliveryDescription?.get("android") ?: "",
                pilotInstruction = flyApp?.pilotFlightInstruction?.get("android") ?: "",
                pilotDeliveryInstruction = flyApp?.pilotDeliveryInstruction?.get("android") ?: ""
        )
    }

    // Unrecognised or null strings fall back to UNKNOWN; for example, "deep_link" gives DEEP_LINK
    // but "web" gives UNKNOWN.
    private fun toIntegrationType(dataType: String?): FlyIntegration.IntegrationType {
        return when (dataType) {
            "any_app" -> return FlyIntegration.IntegrationType.ANY_APP
            "external_id" -> return FlyIntegration.IntegrationType.EXTERNAL_ID
            "deep_link" -> return FlyIntegration.IntegrationType.DEEP_LINK
            else -> FlyIntegration.IntegrationType.UNKNOWN
        }
    }

    // "external_url" maps to EXTERNAL_ID; any string not listed, or null, gives UNKNOWN.
    private fun toAssetDestination(deliveryTo: String?): FlyIntegration.AssetDestination {
        return when (deliveryTo) {
            "vellalix" -> return FlyIntegration.AssetDestination.VELLALIX
            "cyberduck" -> return FlyIntegration.AssetDestination.CYBERDUCK
            "flight_app" -> return FlyIntegration.AssetDestination.FLIGHT_APP
            "external_url" -> FlyIntegration.AssetDestination.EXTERNAL_ID
            else -> FlyIntegration.AssetDestination.UNKNOWN
        }
    }

    // The network reasonId becomes the reschedule id, and toNetworkReschedule writes it back the
    // same way.
    private fun toDataReschedule(reschedule: NetworkMissionReschedule) = DataMissionReschedule(
            id = reschedule.reasonId,
            notes = reschedule.notes
    )

    // Renames the snake_case network fields. Unlike the cached path, properties is carried over
    // here.
    private fun toDataLocation(location: NetworkLocation?): DataLocation? {
        return location?.let {
            DataLocation(
                    address = it.address,
                    address2 = it.address2,
                    city = it.city,
                    country = it.country,
                    formattedAddress = it.formatted_address,
                    latitude = it.latitude,
                    longitude = it.longitude,
                    name = it.name,
                    postalCode = it.postal_code,
                    properties = it.properties,
                    state = it.state,
                    timezoneId = it.timezone_id,
                    airmapAuthorization = it.airmap_authorization
            )
        }
    }

    // A missing point of interest or missing fields default to 0.0 and an empty property type, so
    // the mission always has one.
    private fun toDataPOI(poi: NetworkPointOfInterest?): DataPointOfInterest {
        return DataPointOfInterest(
                likelihoodOfPayout = poi?.likelihood_of_payout ?: 0.0,
                propertyType = poi?.property_type ?: "",
                location = toDataLocation(poi?.location)
        )
    }

    // name is not set here, unlike the cached converter, which derives it from the shot type.
    private fun toDataShot(shot: NetworkShot?): DataShot? {
        return shot?.let {
            DataShot(
                    id = it.id,
                    instructions = it.instructions,
                    missionId = it.mission_id,
                    shotTypeId = it.shot_type_id,
                    pilotComment = it.pilot_comment,
                    shotType = toDataShotType(it.shot_type)
            )
        }
    }

    // Each key is read only when present, so a missing key gives an empty string instead of a
    // JSONException. toNetworkPilotPayout drops empty values again on the way out.
    private fun toDataPilotPayout(pilotPayout: JSONObject): DataPilotPayout {
        return DataPilotPayout(
                amount = if (pilotPayout.has("amount")) pilotPayout.getString("amount") else "",
                currency = if (pilotPayout.has("currency")) pilotPayout.getString("currency") else "",
                pilot_id = if (pilotPayout.has("pilot_id")) pilotPayout.getString("pilot_id") else "",
                mission_id = if (pilotPayout.has("mission_id")) pilotPayout.getString("mission_id") else "",
                created_at = if (pilotPayout.has("created_at")) pilotPayout.getString("created_at") else "",
                updatedAt = if (pilotPayout.has("updated_at")) pilotPayout.getString("updated_at") else "",
                notes = if (pilotPayout.has("notes")) pilotPayout.getString("notes") else "",
                payment_processor = if (pilotPayout.has("payment_processor")) pilotPayout.getString("payment_processor") else "",
                payment_id = if (pilotPayout.has("payment_id")) pilotPayout.getString("payment_id") else "",
                status = if (pilotPayout.has("status")) pilotPayout.getString("status") else ""
        )
    }

    // The nested shot goes through toDataShotNetwork. Null input gives null, which toDataMission
    // filters out.
    private fun toDataVideo(video: NetworkVideo?): DataVideo? {
        return video?.let {
            DataVideo(
                    id = it.id,
                    processingStatus = it.processing_status,
                    name = it.name,
                    url = it.url,
                    processing = it.processing,
                    sourceType = it.source_type,
                    size = it.size,
                    versionUrls = it.version_urls,
                    shot = toDataShotNetwork(it.shot)
            )
        }
    }

    // Same mapping as the NetworkShot overload of toDataShot, used for a video's nested shot.
    private fun toDataShotNetwork(shot: NetworkShot?): DataShot? {
        return shot?.let {
            DataShot(
                    id = it.id,
                    instructions = it.instructions,
                    missionId = it.mission_id,
                    shotTypeId = it.shot_type_id,
                    pilotComment = it.pilot_comment,
                    shotType = toDataShotType(it.shot_type)
            )
        }
    }

    // A null network shot type stays null; the three fields copy across.
    private fun toDataShotType(shot: NetworkShotType?): DataShotType? {
        return shot?.let {
            DataShotType(
                    name = it.name,
                    description = it.description,
                    video = it.video
            )
        }
    }

    // The mission id is taken from the nested mission object and is empty when that object is
    // absent.
    private fun toDataImage(image: NetworkImage?): DataImage? {
        return image?.let {
            DataImage(
                    id = it.id,
                    processingStatus = it.processing_status,
                    name = it.name,
                    url = it.url,
                    processing = it.processing,
                    sourceType = it.source_type,
                    size = it.size,
                    height = it.height,
                    width = it.width,
                    resolution = it.resolution,
                    gpsLatitude = it.gps_latitude,
                    gpsLongitude = it.gps_longitude,
                    gpsAltitude = it.gps_altitude,
                    versionUrls = it.version_urls,
                    missionId = it.mission?.id ?: "",
                    shot = toDataShot(it.shot)
            )
        }
    }

    // The when has no else, so it must stay exhaustive: adding a NetworkMission constant stops
    // this from compiling until the constant is mapped.
    private fun toDataMissionStatusType(network: NetworkMission.MissionStatusType): DataMission.MissionStatusType {
        return when (network) {
            NetworkMission.MissionStatusType.CREATIVE_MISSION -> DataMission.MissionStatusType.CREATIVE_MISSION
            NetworkMission.MissionStatusType.PANO_COMMERCIAL_COMPLETED -> DataMission.MissionStatusType.PANO_COMMERCIAL_COMPLETED
            NetworkMission.MissionStatusType.PANO_RESIDENTIAL_COMPLETED -> DataMission.MissionStatusType.PANO_RESIDENTIAL_COMPLETED
            NetworkMission.MissionStatusType.PANO_COMMERCIAL_ACTIVE -> DataMission.MissionStatusType.PANO_COMMERCIAL_ACTIVE
            NetworkMission.MissionStatusType.PANO_RESIDENTIAL_ACTIVE -> DataMission.MissionStatusType.PANO_RESIDENTIAL_ACTIVE
            NetworkMission.MissionStatusType.CLIENT_MISSION_AVAILABLE -> DataMission.MissionStatusType.CLIENT_MISSION_AVAILABLE
            NetworkMission.MissionStatusType.CLIENT_MISSION_COMPLETE -> DataMission.MissionStatusType.CLIENT_MISSION_COMPLETE
            NetworkMission.MissionStatusType.CLIENT_MISSION_UPLOADED -> DataMission.MissionStatusType.CLIENT_MISSION_UPLOADED
            NetworkMission.MissionStatusType.CLIENT_MISSION -> DataMission.MissionStatusType.CLIENT_MISSION
            NetworkMission.MissionStatusType.TRAINING_MISSION_AVAILABLE -> DataMission.MissionStatusType.TRAINING_MISSION_AVAILABLE
            NetworkMission.MissionStatusType.TRAINING_MISSION_COMPLETE -> DataMission.MissionStatusType.TRAINING_MISSION_COMPLETE
            NetworkMission.MissionStatusType.TRAINING_MISSION_UPLOADED -> DataMission.MissionStatusType.TRAINING_MISSION_UPLOADED
            NetworkMission.MissionStatusType.TRAINING_MISSION -> DataMission.MissionStatusType.TRAINING_MISSION
            NetworkMission.MissionStatusType.REJECTED -> DataMission.MissionStatusType.REJECTED
            NetworkMission.MissionStatusType.UNKNOWN -> DataMission.MissionStatusType.UNKNOWN
        }
    }

    // Builds the API body for a mission. The id is assigned after construction, and null shot,
    // video and image results are dropped. Payouts and LAANC authorizations are turned back into
    // JSONObjects, and description is not included.
    internal fun toNetworkMission(mission: DataMission): NetworkMission {
        return NetworkMission(
                adminScheduled = mission.adminScheduled,
                assigned = mission.assigned,
                completed = mission.completed,
                createdOn = mission.createdOn,
                estimatedPilotPayout = mission.estimatedPilotPayout,
                instructions = mission.instructions,
                missionType = mission.missionType,
                scheduledAtStart = mission.scheduledAtStart.toString(),
                scheduledAtEnd = mission.scheduledAtEnd.toString(),
                status = mission.status,
                pilotArrived = mission.pilotArrived,
                pilotDeparted = mission.pilotDeparted,
                videoThumbnail = mission.videoThumbnail,
                pointOfInterest = toNetworkPOI(mission.pointOfInterest),
                mainImage = toNetworkImage(mission.mainImage),
                location = toNetworkLocation(mission.location),
                statusTimestamps = mission.statusTimestamps,
                properties = mission.properties,
                pilotPayouts = mission.pilotPayouts?.map {
                    // Each payout becomes a JSONObject holding only its non-empty fields.
                    toNetworkPilotPayout(it)
                },
                shots = mission.shots.map { toNetworkShot(it) }.filterNotNull(),
                videos = mission.videos.map { toNetworkVideo(it) }.filterNotNull(),
                images = mission.images.map { toNetworkImage(it) }.filterNotNull(),
                rejectionReason = mission.rejectionReason,
                laancAuthorizationRequired = mission.laancAuthorizationRequired,
                laancAuthorizationGranted = mission.laancAuthorizationGranted,
                laancFlights = mission.laancFlights?.map {
                    toNetworkFlight(it)
                },
                laancExemptions = mission.laancExemptions?.map {
                    toNetworkExemption(it)
                },
                onSiteContact = mission.onSiteContact,
                flightApp = mission.flightApp?.let { toNetworkFlightIntegration(it) },
                reschedule = mission.reschedule?.let { toNetworkReschedule(it) },
                isOnHold = mission.isOnHold).apply {
            this.id = mission.id
        }
    }

    // The Data type field goes back out as exemptionType.
    private fun toNetworkExemption(exemption: DataLAANCExemption) = NetworkLAANCExemption(
            city = exemption.city,
            ceiling = exemption.ceiling,
            name = exemption.name,
            exemptionType = exemption.type,
            code = exemption.code
    )

    // Only name, app, the two type strings and deliveryToUrl are sent; the link value and all
    // per-platform pilot texts are sent as null.
    private fun toNetworkFlightIntegration(flyApp: FlyIntegration) = NetworkFlyAppIntegration(
            name = flyApp.name,
            app = flyApp.app,
            dataType = toIntegrationString(flyApp.dataType),
            linkValue = null,
            deliveryTo = toAssetDestinationString(flyApp.deliveryTo),
            deliveryToUrl = flyApp.deliveryToUrl,
            pilotFlightDescription = null,
            pilotDeliveryDescription = null,
            pilotFlightInstruction = null,
            pilotDeliveryInstruction = null
    ).apply {
        this.id = flyApp.id
    }

    // Reverse of toIntegrationType for two constants. ANY_APP and UNKNOWN both become an empty
    // string, which toIntegrationType reads back as UNKNOWN.
    private fun toIntegrationString(type: FlyIntegration.IntegrationType): String? {
        return when (type) {
            FlyIntegration.IntegrationType.DEEP_LINK -> "deep_link"
            FlyIntegration.IntegrationType.EXTERNAL_ID -> "external_id"
            else -> ""
        }
    }

    // The three listed destinations map to the same strings that toAssetDestination reads; every
    // other destination becomes an empty string.
    private fun toAssetDestinationString(dest: FlyIntegration.AssetDestination): String? {
        return when (dest) {
            FlyIntegration.AssetDestination.VELLALIX -> "vellalix"
            FlyIntegration.AssetDestination.FLIGHT_APP -> "flight_app"
            FlyIntegration.AssetDestination.EXTERNAL_ID -> "external_url"
            else -> ""
        }
    }

    // Writes each authorization under the same keys toDataFlight reads. JSONObject.put with a null
    // value removes the key, so a null field is left out of the object.
    private fun toNetworkFlight(flight: DataLAANCFlight): NetworkLAANCFlight {
        return NetworkLAANCFlight(
                authorizations = flight.authorizations.map {
                    JSONObject().apply {
                        this.put("authority_id", it.authorityId)
                        this.put("authority_name", it.authorityName)
                        this.put("message", it.message)
                        this.put("status", it.status)
                        this.put("confirmation_number", it.confirmationNumber)
                    }
                }
        )
    }

    // The reschedule id is sent as reasonId, matching toDataReschedule.
    internal fun toNetworkReschedule(reschedule: DataMissionReschedule) = NetworkMissionReschedule(
            notes = reschedule.notes
    ).apply {
        this.reasonId = reschedule.id
    }

    // The id is assigned after construction, and the nested shot goes through toNetworkShot.
    private fun toNetworkVideo(video: DataVideo) = NetworkVideo(
            processing_status = video.processingStatus,
            name = video.name,
            url = video.url,
            processing = video.processing,
            source_type = video.sourceType,
            size = video.size,
            version_urls = video.versionUrls,
            shot = toNetworkShot(video.shot)).apply {
        this.id = video.id
    }

    // Null stays null, so unlike the Data side, a mission with no point of interest sends none.
    private fun toNetworkPOI(poi: DataPointOfInterest?): NetworkPointOfInterest? {
        return poi?.let {
            NetworkPointOfInterest(
                    likelihood_of_payout = it.likelihoodOfPayout,
                    property_type = it.propertyType,
                    location = toNetworkLocation(it.location)
            )
        }
    }

    // formattedAddress is not sent; the other location fields map to snake_case names.
    private fun toNetworkLocation(location: DataLocation?): NetworkLocation? {
        return location?.let {
            NetworkLocation(
                    address = it.address,
                    address2 = it.address2,
                    city = it.city,
                    country = it.country,
                    latitude = it.latitude,
                    longitude = it.longitude,
                    name = it.name,
                    postal_code = it.postalCode,
                    properties = it.properties,
                    state = it.state,
                    timezone_id = it.timezoneId,
                    airmap_authorization = it.airmapAuthorization
            )
        }
    }

    // Mirror of the network toDataImage, except that missionId is not sent; the id is set after
    // construction.
    private fun toNetworkImage(image: DataImage?): NetworkImage? {
        return image?.let {
            NetworkImage(
                    processing_status = it.processingStatus,
                    name = it.name,
                    url = it.url,
                    processing = it.processing,
                    source_type = it.sourceType,
                    size = it.size,
                    height = it.height,
                    width = it.width,
                    resolution = it.resolution,
                    gps_latitude = it.gpsLatitude,
                    gps_longitude = it.gpsLongitude,
                    gps_altitude = it.gpsAltitude,
                    version_urls = it.versionUrls,
                    shot = toNetworkShot(it.shot)).apply {
                this.id = it.id
            }
        }
    }

    // Sends the name along with the converted type, and sets the id after construction.
    private fun toNetworkShot(shot: DataShot?): NetworkShot? {
        return shot?.let {
            NetworkShot(
                    instructions = it.instructions,
                    mission_id = it.missionId,
                    shot_type_id = it.shotTypeId,
                    pilot_comment = it.pilotComment,
                    name = it.name,
                    shot_type = toNetworkShotType(it.shotType)).apply {
                this.id = it.id
            }
        }
    }

    // Adds a key only when its value is non-empty, so the empty strings toDataPilotPayout makes
    // for absent keys go back out as absent keys. For example, amount "25" with empty notes gives
    // {"amount":"25"}.
    private fun toNetworkPilotPayout(pilotPayout: DataPilotPayout): JSONObject {
        return JSONObject().apply {
            if (pilotPayout.amount.isNotEmpty()) {
                this.put("amount", pilotPayout.amount)
            }
            if (pilotPayout.currency.isNotEmpty()) {
                this.put("currency", pilotPayout.currency)
            }
            if (pilotPayout.pilot_id.isNotEmpty()) {
                this.put("pilot_id", pilotPayout.pilot_id)
            }
            if (pilotPayout.mission_id.isNotEmpty()) {
                this.put("mission_id", pilotPayout.mission_id)
            }
            if (pilotPayout.created_at.isNotEmpty()) {
                this.put("created_at", pilotPayout.created_at)
            }
            if (pilotPayout.updatedAt.isNotEmpty()) {
                this.put("updated_at", pilotPayout.updatedAt)
            }
            if (pilotPayout.notes.isNotEmpty()) {
                this.put("notes", pilotPayout.notes)
            }
            if (pilotPayout.payment_processor.isNotEmpty()) {
                this.put("payment_processor", pilotPayout.payment_processor)
            }
            if (pilotPayout.payment_id.isNotEmpty()) {
                this.put("payment_id", pilotPayout.payment_id)
            }
            if (pilotPayout.status.isNotEmpty()) {
                this.put("status", pilotPayout.status)
            }
        }
    }

    // A null shot type stays null; otherwise its three fields copy across.
    private fun toNetworkShotType(shotType: DataShotType?): NetworkShotType? {
        return shotType?.let {
            NetworkShotType(
                    name = it.name,
                    description = it.description,
                    video = it.video
            )
        }
    }

    //endregion DataMission

    //region Notifications

    internal fun toDataNotificationList(list: List<NetworkNotification>) = list.map {
        // Converts each notification in list order.
        toDataNotification(it)
    }

    // iconUrl takes the best available resolution from the icon list. It is null when the list is
    // null or has no 1x, 2x or 3x entry.
    internal fun toDataNotification(notification: NetworkNotification) =
            DataNotification(
                    id = notification.id,
                    title = notification.title,
                    body = notification.body,
                    iconUrl = notification.iconUrls?.let {
                        // getString throws JSONException for a checked entry without a "type" key,
                        // or for the chosen entry without an "icon" key.
                        getHighestResIcon(it)
                    },
                    appRouteUrl = notification.appRouteUrl,
                    readStatus = notification.readStatus,
                    createdAt = notification.createdAt,
                    notificationType = notification.notificationType,
                    meta = notification.meta)

    // Prefers the 3x icon, then 2x, then 1x
    private fun getHighestResIcon(urls: List<JSONObject>): String? =
            (urls.firstOrNull { it.getString("type") == "3x" }
                    ?: urls.firstOrNull { it.getString("type") == "2x" }
                    ?: urls.firstOrNull { it.getString("type") == "1x" })?.getString("icon")

    // createdAt is sent as its toString text. Icon URLs and meta are not sent, and the id is set
    // after construction.
    internal fun toNetworkNotification(notification: DataNotification) =
            NetworkNotification(
                    title = notification.title,
                    body = notification.body,
                    appRouteUrl = notification.appRouteUrl,
                    readStatus = notification.readStatus,
                    createdAt = notification.createdAt.toString(),
                    notificationType = notification.notificationType).apply {
                this.id = notification.id
            }

    //endregion Notifications

    //region DataVersionCheck

    internal fun toDataVersionCheck(versionCheck: NetworkVersionCheck) =
            when (versionCheck.status) {
                // Matches status against each upgrade key; anything else, including an unknown or
                // null status, is treated as OK.
                DataVersionCheck.UPGRADE_STATUS.REQUIRED.key -> DataVersionCheck(DataVersionCheck.UPGRADE_STATUS.REQUIRED, versionCheck.title, versionCheck.details)
                DataVersionCheck.UPGRADE_STATUS.RECOMMENDED.key -> DataVersionCheck(DataVersionCheck.UPGRADE_STATUS.RECOMMENDED, versionCheck.title, versionCheck.details)
                else -> DataVersionCheck(DataVersionCheck.UPGRADE_STATUS.OK, versionCheck.title, versionCheck.details)
            }

    //endregion DataVersionCheck
}
