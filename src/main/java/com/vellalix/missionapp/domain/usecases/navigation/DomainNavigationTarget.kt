/*
 * Describes, as a sealed hierarchy, the destinations the domain layer can ask to navigate to. Each
 * subclass carries what its screen needs, such as a mission id, a DomainMission, coordinates or a
 * link. Each also carries an optional list of targets that can replace the navigation history, and
 * a fixed tracking name or null. Because the hierarchy is sealed, a when over a target can cover
 * every subclass without an else branch. Equality looks only at the runtime class, so arguments
 * never affect ==.
 */
package com.vellalix.missionapp.domain.usecases.navigation

import android.net.Uri

import com.vellalix.missionapp.domain.models.DomainMission
import com.vellalix.missionapp.domain.models.DomainNotification
import com.vellalix.missionapp.domain.models.LaancResponseStatus

/**
 * historyToReplaceWith is a var, so it can be reassigned after the target is built. trackingName
 * is set by each subclass and is null where a destination has no screen name.
 */
sealed class DomainNavigationTarget(var historyToReplaceWith: List<DomainNavigationTarget>?,
                                    val trackingName:String?
                                    ) {
    // Targets of the same type are equal regardless of their arguments
    override fun equals(other: Any?): Boolean {
        // For example, AvailableClientMission("a") == AvailableClientMission("b") is true, and a
        // null other gives false.
        return other != null && this::class == other::class
    }

    class Explore(historyToReplaceWith: List<DomainNavigationTarget>? = null) :
            DomainNavigationTarget(historyToReplaceWith, "Explore Screen")

    /**
     * GoBack carries no destination data of its own, only the optional replacement history.
     */
    class GoBack(historyToReplaceWith: List<DomainNavigationTarget>? = null) :
            DomainNavigationTarget(historyToReplaceWith, null)

    class Notifications(historyToReplaceWith: List<DomainNavigationTarget>? = null) :
            DomainNavigationTarget(historyToReplaceWith, "Notifications Screen")

    class AvailableClientMission(
            val missionId: String,
            historyToReplaceWith: List<DomainNavigationTarget>? = null
    ) :
            DomainNavigationTarget(historyToReplaceWith, "Client Mission Detail Screen")

    /**
     * historyToReplaceWith sits between two required parameters, so laancStatus must be passed by
     * name whenever the history default is used. This target shares its tracking name with
     * AvailableClientMission, yet the two are never equal because their classes differ.
     */
    class ClientMissionDetails(
            val missionId: String, historyToReplaceWith: List<DomainNavigationTarget>? = null,
            val laancStatus: LaancResponseStatus
    ) :
            DomainNavigationTarget(historyToReplaceWith, "Client Mission Detail Screen")

    /**
     * The whole DomainNotification is passed along rather than an id.
     */
    class PayoutNotification(
            val notification: DomainNotification,
            historyToReplaceWith: List<DomainNavigationTarget>? = null
    ) :
            DomainNavigationTarget(historyToReplaceWith, null)

    class SignUp(historyToReplaceWith: List<DomainNavigationTarget>? = null) :
            DomainNavigationTarget(historyToReplaceWith, null)

    class Profile(historyToReplaceWith: List<DomainNavigationTarget>? = null) :
            DomainNavigationTarget(historyToReplaceWith, "Profile Overview Screen")

    class EditProfile(historyToReplaceWith: List<DomainNavigationTarget>? = null) :
            DomainNavigationTarget(historyToReplaceWith, "Edit Profile Screen")

    class CompletedMissions(historyToReplaceWith: List<DomainNavigationTarget>? = null) :
            DomainNavigationTarget(historyToReplaceWith, "Completed Missions List Screen")

    class ProfileBadge(historyToReplaceWith: List<DomainNavigationTarget>? = null) :
            DomainNavigationTarget(historyToReplaceWith, "Vellalix Badge Screen")

    class Payout(historyToReplaceWith: List<DomainNavigationTarget>? = null) :
            DomainNavigationTarget(historyToReplaceWith, "Payout Account")

    class ClientMissionsLearnMore(historyToReplaceWith: List<DomainNavigationTarget>? = null) :
            DomainNavigationTarget(historyToReplaceWith, null)

    class FullScreenMap(
            val mission: DomainMission,
            historyToReplaceWith: List<DomainNavigationTarget>? = null
    ) : DomainNavigationTarget(historyToReplaceWith, null)

    /**
     * The destination is given both as raw coordinates and as a free-form address string. Neither
     * is checked here.
     */
    class Maps(
            val latitude: Double,
            val longitude: Double,
            val address: String,
            historyToReplaceWith: List<DomainNavigationTarget>? = null
    ) : DomainNavigationTarget(historyToReplaceWith, null)

    class ResetPassword(historyToReplaceWith: List<DomainNavigationTarget>? = null) :
            DomainNavigationTarget(historyToReplaceWith, null)

    class Login(historyToReplaceWith: List<DomainNavigationTarget>? = null) :
            DomainNavigationTarget(historyToReplaceWith, "Registration")

    /**
     * Browser takes its link as a String, while Airmap below takes an already parsed Uri.
     */
    class Browser(
            val link: String,
            historyToReplaceWith: List<DomainNavigationTarget>? = null
    ) : DomainNavigationTarget(historyToReplaceWith, null)

    class Airmap(
            val link: Uri,
            historyToReplaceWith: List<DomainNavigationTarget>? = null
    ) : DomainNavigationTarget(historyToReplaceWith, null)

    class CompletedClientMission(
            val missionId: String, historyToReplaceWith: List<DomainNavigationTarget>? = null

    ) :
            DomainNavigationTarget(historyToReplaceWith, null)

    class MissionAccomplished(
            val missionId: String,
            historyToReplaceWith: List<DomainNavigationTarget>? = null
    ) : DomainNavigationTarget(historyToReplaceWith, "Client Mission Complete Screen")


    /**
     * AcceptedGettyMission and RejectedGettyMission hold identical fields and differ only by
     * class, which is all that equals compares.
     */
    class AcceptedGettyMission(
            val missionId: String,
            historyToReplaceWith: List<DomainNavigationTarget>? = null
    ) : DomainNavigationTarget(historyToReplaceWith, null)

    class RejectedGettyMission(
            val missionId: String,
            historyToReplaceWith: List<DomainNavigationTarget>? = null
    ) : DomainNavigationTarget(historyToReplaceWith, null)

    class CompletedPanoMission(
            val missionId: String,
            historyToReplaceWith: List<DomainNavigationTarget>? = null
    ) : DomainNavigationTarget(historyToReplaceWith, null)

    /**
     * Being internal, this target can only be created inside its own module. It always passes null
     * for both the history and the tracking name, and keeps only a reason string.
     */
    internal class NAVIGATION_ABORTED(val reason: String
    ) : DomainNavigationTarget(null, null)
}
