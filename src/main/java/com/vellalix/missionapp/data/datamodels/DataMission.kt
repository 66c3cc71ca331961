/*
 * Mutable holder for one mission: scheduling times, status, media lists, location, payouts, LAANC
 * authorization state and on-site contact. Every constructor parameter has a default, so an empty
 * instance can be built and then filled field by field. The list fields start empty, while most
 * nested objects start null. The nested enum classifies the mission by kind and stage.
 */
package com.vellalix.missionapp.data.datamodels

import com.vellalix.missionapp.data.networkmodels.NetworkOnSiteContact
import org.joda.time.DateTime

class DataMission(
    var id: String = "",
    var adminScheduled: Boolean = false,
    var assigned: Boolean = false,
    var completed: Boolean = false,
    var createdOn: String = "",
    var estimatedPilotPayout: String = "",
    var instructions: String = "",
    var description: String = "",
    var missionType : String = "",
    var pilotArrived: String? = null,
    var pilotDeparted: String? = null,
    var scheduledAtStart: DateTime? = null,
    var scheduledAtEnd: DateTime? = null,
    var status: String = "",
    var missionStatusType: MissionStatusType = MissionStatusType.CREATIVE_MISSION,
    var videoThumbnail: String = "",
    var pointOfInterest: DataPointOfInterest? = null,
    var mainImage: DataImage? = null,
    var location: DataLocation? = null,
    var statusTimestamps: Map<String, String>? = null,
    var properties: Map<String, String>? = null,
    var pilotPayouts: List<DataPilotPayout>? = null,
    var shots: List<DataShot> = listOf(),
    var videos: List<DataVideo> = listOf(),
    var images: List<DataImage> = listOf(),
    var rejectionReason: String = "",
    var laancAuthorizationRequired: Boolean = false,
    var laancAuthorizationGranted: Boolean = false,
    var laancFlights: List<DataLAANCFlight>? = null,
    var laancExemptions: List<DataLAANCExemption>? = null,
    var onSiteContact: NetworkOnSiteContact? = null,
    var flightApp: FlyIntegration? = null,
    var reschedule: DataMissionReschedule? = null,
    var isOnHold: Boolean = false
) {
    // The class default is CREATIVE_MISSION, not UNKNOWN, so an instance whose type is never set
    // reads as a creative mission.
    enum class MissionStatusType {
        CREATIVE_MISSION,

        PANO_COMMERCIAL_COMPLETED,
        PANO_RESIDENTIAL_COMPLETED,

        PANO_COMMERCIAL_ACTIVE,
        PANO_RESIDENTIAL_ACTIVE,

        /**
         * Client and training missions each have the same four stages; declaration order sets
         * ordinal values, so reordering changes any ordinal-based comparison.
         */
        CLIENT_MISSION_AVAILABLE,
        CLIENT_MISSION,
        CLIENT_MISSION_COMPLETE,
        CLIENT_MISSION_UPLOADED,

        TRAINING_MISSION_AVAILABLE,
        TRAINING_MISSION,
        TRAINING_MISSION_COMPLETE,
        TRAINING_MISSION_UPLOADED,

        REJECTED,
        UNKNOWN
    }
}
