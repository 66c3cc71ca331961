/*
 * Models a mission resource from a JSON:API response and derives a single display category from
 * its raw fields. Each constructor property maps one serialized attribute. Nested objects such as
 * the point of interest, location, images and LAANC flights arrive as their own network types,
 * while pilot payouts stay raw JSON objects. getMissionStatusType reads only missionType, status,
 * completed and the point of interest's property_type.
 */
package com.vellalix.missionapp.data.networkmodels

import com.gustavofao.jsonapi.Annotations.SerialName
import com.gustavofao.jsonapi.Annotations.Type
import com.gustavofao.jsonapi.Models.Resource

import org.json.JSONObject

/**
 * Booleans default to false and every other property to null, so the class can also be built with
 * no arguments.
 */
@Type("missions")
class NetworkMission(
	@SerialName("admin_scheduled") var adminScheduled: Boolean = false,
	@SerialName("assigned") var assigned: Boolean = false,
	@SerialName("completed") var completed: Boolean = false,
	@SerialName("created_on") var createdOn: String? = null,
	@SerialName("estimated_pilot_payout") var estimatedPilotPayout: String? = null,
	@SerialName("instructions") var instructions: String? = null,
	@SerialName("description") var description: String? = null,
	@SerialName("mission_type") var missionType: String? = null,
	@SerialName("pilot_arrived_at") var pilotArrived: String? = null,
	@SerialName("pilot_departed_at") var pilotDeparted: String? = null,
	@SerialName("status") var status: String? = null,
	@SerialName("video_thumbnail") var videoThumbnail: String? = null,
	@SerialName("point_of_interest") var pointOfInterest: NetworkPointOfInterest? = null,
	@SerialName("main_image") var mainImage: NetworkImage? = null,
	@SerialName("location") var location: NetworkLocation? = null,
	@SerialName("status_timestamps") var statusTimestamps: Map<String, String>? = null,
	@SerialName("properties") var properties: Map<String, String>? = null,
	@SerialName("pilot_payouts") var pilotPayouts: List<JSONObject>? = null,
	@SerialName("shots") var shots: List<NetworkShot>? = null,
	@SerialName("videos") var videos: List<NetworkVideo>? = null,
	@SerialName("images") var images: List<NetworkImage>? = null,
	@SerialName("scheduled_at_start") var scheduledAtStart: String? = null,
	@SerialName("scheduled_at_end") var scheduledAtEnd: String? = null,
	@SerialName("rejection_reason") var rejectionReason: String? = null,
	@SerialName("laanc_authorization_required") var laancAuthorizationRequired: Boolean = false,
	@SerialName("laanc_authorization_granted") var laancAuthorizationGranted: Boolean = false,
	@SerialName("laanc_flights") var laancFlights: List<NetworkLAANCFlight>? = null,
	@SerialName("laanc_exemptions") var laancExemptions: List<NetworkLAANCExemption>? = null,
	@SerialName("onsite_contact") var onSiteContact: NetworkOnSiteContact? = null,
	@SerialName("flight_app") var flightApp: NetworkFlyAppIntegration? = null,
	@SerialName("mission_reschedule") var reschedule: NetworkMissionReschedule? = null,
	@SerialName("is_on_hold") var isOnHold: Boolean = false

): Resource() {

	// The branches are checked in order and the first match wins, so mission type beats the point
	// of interest, which beats rejection. Example: type "client", status "rejected" and no point
	// of interest gives REJECTED, but the same mission with a point of interest gives a PANO
	// value.
	fun getMissionStatusType(): MissionStatusType {
		return when {
			missionType == "creative" -> MissionStatusType.CREATIVE_MISSION
			// Any other training status, rejected or null included, gives plain TRAINING_MISSION.
			missionType == "training" -> when(status){
				"pilots_notified" -> MissionStatusType.TRAINING_MISSION_AVAILABLE
				"assets_uploaded" -> MissionStatusType.TRAINING_MISSION_UPLOADED
				"flight_complete" -> MissionStatusType.TRAINING_MISSION_COMPLETE
				else -> MissionStatusType.TRAINING_MISSION
			}
			// This branch is reached only for types other than creative and training. The
			// completed flag, not status, chooses completed or active.
			pointOfInterest != null -> if (completed) {
				// The !! is needed because a mutable property cannot be smart-cast after the null
				// check. Any property_type other than "commercial", null included, counts as
				// residential.
				if (pointOfInterest!!.property_type == "commercial")
					MissionStatusType.PANO_COMMERCIAL_COMPLETED
				else
					MissionStatusType.PANO_RESIDENTIAL_COMPLETED
			} else {
				if(pointOfInterest!!.property_type == "commercial")
					MissionStatusType.PANO_COMMERCIAL_ACTIVE
				else
					MissionStatusType.PANO_RESIDENTIAL_ACTIVE
			}
			status == "rejected" -> MissionStatusType.REJECTED
			// This branch is reached only without a point of interest and with a status other than
			// rejected.
			missionType == "client" -> when(status){
				"pilots_notified" -> MissionStatusType.CLIENT_MISSION_AVAILABLE
				"assets_uploaded" -> MissionStatusType.CLIENT_MISSION_UPLOADED
				"flight_complete" -> MissionStatusType.CLIENT_MISSION_COMPLETE
				else -> MissionStatusType.CLIENT_MISSION
			}
			else -> MissionStatusType.UNKNOWN
		}
	}

	//region Mission Status enum type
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
		/**
		 * Returned when missionType is null or not creative, training or client, there is no point
		 * of interest and the status is not rejected.
		 */
		UNKNOWN
	}
	//endregion
}
