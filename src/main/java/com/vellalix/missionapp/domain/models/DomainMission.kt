/*
 * Holds one mission as a plain data holder. Text and flag fields default to empty strings or
 * false, and nested objects and lists default to null, so a mission built with no arguments is
 * valid but blank. The fields that can change after construction are declared var: arrival and
 * departure times, the schedule window, media lists, authorization data, contact, reschedule and
 * hold state. Three nested enums name mission kinds, status categories and scheduling modes.
 */
package com.vellalix.missionapp.domain.models

import com.vellalix.missionapp.data.datamodels.FlyIntegration
import com.vellalix.missionapp.data.networkmodels.NetworkOnSiteContact
import org.joda.time.DateTime

/**
 * Every parameter has a default, so callers may pass only the fields they know, by name. Only
 * shots defaults to an empty list rather than null, so code reading these lists must handle both
 * null and empty.
 */
class DomainMission(val id: String = "",
                    val adminScheduled: Boolean = false,
                    val assigned: Boolean = false,
                    val completed: Boolean = false,
                    val createdOn: String = "",
                    val estimatedPilotPayout: String = "",
                    val instructions: String = "",
                    val missionType: String = "",
                    val status: String = "",
                    val missionStatusType: MissionStatusType = MissionStatusType.CREATIVE_MISSION,
                    var pilotArrived: String? = null,
                    var pilotDeparted: String? = null,
                    val videoThumbnail: String = "",
                    val pointOfInterest: DomainPointOfInterest? = null,
                    val mainImage: DomainImage? = null,
                    val location: DomainLocation? = null,
                    val statusTimestamps: Map<String, String>? = null,
                    val properties: Map<String, String>? = null,
                    val pilotPayouts: List<DomainPilotPayout>? = null,
                    var scheduledAtStart: DateTime? = null,
                    var scheduledAtEnd: DateTime? = null,
                    var shots: List<DomainShot>? = emptyList(),
                    var videos: List<DomainVideo>? = null,
                    var images: List<DomainImage>? = null,
                    var rejectionReason: String = "",
                    var description: String = "",
                    var laancAuthorizationRequired: Boolean = false,
                    var laancAuthorizationGranted: Boolean = false,
                    var laancFlights: List<DomainLAANCFlight>? = null,
                    var laancExemptions: List<DomainLAANCExemption>? = null,
                    var onSiteContact: NetworkOnSiteContact? = null,
                    var flightApp: FlyIntegration? = null,
                    var reschedule: DomainMissionReschedule? = null,
                    var isOnHold: Boolean = false
) {
    // Has a single value and is not used by the missionType field, which is a plain String.
    enum class MissionType {
        CLIENT,
    }

    // The constructor picks CREATIVE_MISSION when no status type is given. UNKNOWN is a separate
    // value and is never the default here.
    enum class MissionStatusType {
        CREATIVE_MISSION,
        PANO_COMMERCIAL_COMPLETED,
        PANO_RESIDENTIAL_COMPLETED,
        PANO_COMMERCIAL_ACTIVE,
        PANO_RESIDENTIAL_ACTIVE,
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

    // No field of this class stores a ScheduleMode, so callers must pass it alongside a mission.
    enum class ScheduleMode{
        SCHEDULE,
        RESCHEDULE
    }
}
