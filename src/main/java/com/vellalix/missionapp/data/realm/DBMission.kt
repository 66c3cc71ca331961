/*
 * Defines how one mission is persisted locally as a Realm object, keyed by its string id. Related
 * data such as the point of interest, media, shots, LAANC flights and exemptions, contact and
 * rescheduling details are held as nested Realm objects and RealmLists. Key-value data such as
 * status timestamps and properties is stored as lists of RealmMapPair entries.
 */
package com.vellalix.missionapp.data.realm

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Realm requires an open class with a no-argument constructor, which the default on every
 * parameter provides. Times are kept as unparsed Strings. Shots, videos and images default to
 * empty lists, but the other lists and the nested objects default to null, so readers must
 * null-check them.
 */
open class DBMission(
    @PrimaryKey
    var id: String = "",
    var adminScheduled: Boolean = false,
    var assigned: Boolean = false,
    var completed: Boolean = false,
    var createdOn: String = "",
    var estimatedPilotPayout: String = "",
    var instructions: String = "",
    var description: String = "",
    var missionType: String = "",
    var pilotArrived: String? = null,
    var pilotDeparted: String? = null,
    var scheduledAtStart: String? = null,
    var scheduledAtEnd: String? = null,
    var status: String = "",
    var missionStatusType: Int = 0,
    var videoThumbnail: String = "",
    var pointOfInterest: DBPointOfInterest? = null,
    var mainImage: DBImage? = null,
    var location: DBLocation? = null,
    var statusTimestamps: RealmList<RealmMapPair>? = null,
    var properties: RealmList<RealmMapPair>? = null,
    var pilotPayouts: RealmList<String>? = null,
    var shots: RealmList<DBShot> = RealmList(),
    var videos: RealmList<DBVideo> = RealmList(),
    var images: RealmList<DBImage> = RealmList(),
    var rejectionReason: String = "",
    var laancAuthorizationRequired: Boolean = false,
    var laancAuthorizationGranted: Boolean = false,
    var laancFlights: RealmList<DBLAANCFlight>? = null,
    var laancExemptions: RealmList<DBLAANCExemption>? = null,
    var onSiteContact: DBOnSiteContact? = null,
    var flightApp: DBFlyIntegration? = null,
    var reschedule: DBMissionReschedule? = null,
    var isOnHold: Boolean = false,
) : RealmObject()
