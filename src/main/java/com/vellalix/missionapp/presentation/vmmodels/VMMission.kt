/*
 * Presentation model for a mission that holds raw mission data in mutable fields and derives
 * display text, dates, payouts and map icons from it. Most labels and drawables come from the
 * nested MissionStatusType enum, and a few getters override them for some types. Times are shown
 * in the location's timezone, or the device default when there is none, through scheduledAtStart,
 * scheduledAtEnd and formatTime. Payout amounts are read as cents and divided by 100 when
 * formatted.
 */
package com.vellalix.missionapp.presentation.vmmodels

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

import com.vellalix.missionapp.data.datamodels.FlyIntegration
import com.vellalix.missionapp.data.networkmodels.NetworkOnSiteContact

import vellalix.missionapp.presentation.R

import java.io.Serializable

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

/**
 * Every field has a default: empty strings, false or null. A mission built with no arguments is
 * therefore a CREATIVE_MISSION with no times, location or lists. The lists and maps read below are
 * null-checked before use.
 */
class VMMission(var id: String = "",
                var adminScheduled: Boolean = false,
                var completed: Boolean = false,
                var estimatedPilotPayout: String = "",
                var instructions: String = "",
                var missionType: String = "",
                var scheduledAtStart: DateTime? = null,
                var scheduledAtEnd: DateTime? = null,
                var status: String = "",
                var missionStatusType: MissionStatusType = MissionStatusType.CREATIVE_MISSION,
                var pilotArrived: String? = null,
                var pilotDeparted: String? = null,
                var videoThumbnail: String = "",
                var pointOfInterest: VMPointOfInterest? = null,
                var mainImage: VMImage? = null,
                var location: VMLocation? = null,
                var statusTimestamps: Map<String, String>? = null,
                var properties: Map<String, String>? = null,
                var pilotPayouts: List<VMPilotPayout>? = null,
                var shots: List<VMShot>? = null,
                var images: List<VMImage>? = null,
                var videos: List<VMVideo>? = null,
                var rejectionReason: String = "",
                var description: String = "",
                var laancAuthorizationRequired: Boolean = false,
                var laancAuthorizationGranted: Boolean = false,
                var laancFlights: List<VMLAANCFlight>? = null,
                var laancExemptions: List<VMLAANCExemption>? = null,
                var onSiteContact: NetworkOnSiteContact? = null,
                var flightApp: FlyIntegration? = null,
                var reschedule: VMMissionReschedule? = null,
                var isOnHold: Boolean = false): Serializable {
    // Made on each use, so a mission read back from serialization formats times too.
    private val timeFormatter get() = DateTimeFormat.forPattern("h:mma")

    // Non-empty only for the four training types, which carry "Training Mission". Every other type
    // returns "".
    val missionTitle: String get() = missionStatusType.missionTitle

    // The formatted status string, or the id for current missions
    val statusFormattedOrID: String get(){ return when(missionStatusType){
        // These six types carry an empty status label in the enum, so the id is shown instead.
        // UNKNOWN is not listed and also has an empty label, so it yields "".
        MissionStatusType.CLIENT_MISSION,
        MissionStatusType.CLIENT_MISSION_COMPLETE,
        MissionStatusType.CLIENT_MISSION_UPLOADED,
        MissionStatusType.TRAINING_MISSION,
        MissionStatusType.TRAINING_MISSION_COMPLETE,
        MissionStatusType.TRAINING_MISSION_UPLOADED -> id
        else -> missionStatusType.statusFormattedOrId
    }}

    val missionSource: String get() = missionStatusType.missionSource

    val mapPin: Int get() = missionStatusType.mapPin

    val iconPin: Int get() = missionStatusType.iconPin

    // Only the three pre-flight statuses count as not complete. Any other value, including "" or
    // "rejected", returns true.
    fun flightComplete(): Boolean { return !(status == "pilot_assigned" || status == "pilot_accepted" || status == "pilot_notified") }

    // Matches the four TRAINING_ types. The payout formatters use it to show "$0" instead of an
    // empty string.
    fun isTrainingMission(): Boolean {return (missionStatusType == MissionStatusType.TRAINING_MISSION_AVAILABLE ||
                                              missionStatusType == MissionStatusType.TRAINING_MISSION_COMPLETE ||
                                              missionStatusType == MissionStatusType.TRAINING_MISSION_UPLOADED ||
                                              missionStatusType == MissionStatusType.TRAINING_MISSION ) }

    // Only a rejected CREATIVE_MISSION shows its reason, and an empty reason gives "Rejected - ".
    // A rejected mission of any other type reads "Flight Complete".
    fun flightCompleteFormatted(): String { return if (flightComplete()) if (missionStatusType ==
                                                      MissionStatusType.CREATIVE_MISSION && status == "rejected")
                                                      "Rejected" + " - " + rejectionReason
                                        else "Flight Complete" else "Flight Not Complete" }

    // The estimate is a cents string, so "1250" becomes "$12.50". A blank estimate gives "$0" for
    // training missions and "" otherwise. Non-numeric, non-blank text makes toFloat throw, and the
    // decimal separator follows the default locale.
    fun estimatedPilotPayoutFormatted(): String {
        return if (estimatedPilotPayout.isBlank()){ if(isTrainingMission()) "$0" else "" }
        else { String.format("$%.2f",estimatedPilotPayout.toFloat() / 100) } }

    // Adds every payout's amount as a Float. A null or empty list yields 0.
    private fun totalPayout(): Float {
        var payout = 0.0f
        pilotPayouts?.let{ for( payoutForPilot in it) {
            payout += payoutForPilot.amount.toFloat() } }
        return payout
    }

    fun totalPayoutFormatted(): String {
        val pay = totalPayout()
        // The zero test truncates, so any total below one cent counts as zero. For example,
        // payouts of 1000 and 250 sum to 1250 and print "$12.50".
        return if (pay.toInt() == 0) { if (isTrainingMission()) "$0" else "" }
                else return String.format("$%.2f", pay / 100) }

    // Falls back to the estimate when no payouts are recorded or they sum to zero.
    fun estimatedOrTotalPayoutFormatted(): String {
        val pay = totalPayout()
        return if(pay.toInt() == 0) estimatedPilotPayoutFormatted() else totalPayoutFormatted() }

    // Reads the zoned start from the method, not the raw field, so the date is the calendar day at
    // the mission's location. A missing start gives the placeholder text.
    fun scheduledAtFormatted(): String { return scheduledAtStart()?.toString("MM/dd/yy") ?: "Within 1-3 days" }

    fun scheduledAtFormattedWithHours(): String { return scheduledAtStart()?.let { it.toString("MM/dd/yy") + ", " + hoursFormatted() } ?: "Within 1-3 days" }

    // withZone keeps the same instant and changes only the zone used for printing. It falls back
    // to the device zone when location or its timezone is null.
    fun scheduledAtStart(): DateTime? { return scheduledAtStart?.withZone(location?.timezone ?: DateTimeZone.getDefault()) }

    fun scheduledAtEnd(): DateTime? { return scheduledAtEnd?.withZone(location?.timezone ?: DateTimeZone.getDefault()) }

    // Picks the first non-blank timestamp in this order: assets_classified, flight_complete,
    // pilot_accepted, created. It returns "" when all are missing. DateTime.parse throws on text
    // that is not ISO formatted. The date is printed in the parsed offset, not the location's
    // zone.
    fun missionCompletedDate(): String {
        var dateTime = statusTimestamps?.let{ it["assets_classified"] }
        if (dateTime.isNullOrBlank()) dateTime = statusTimestamps?.let{it["flight_complete"]}
        if (dateTime.isNullOrBlank()) dateTime = statusTimestamps?.let{it["pilot_accepted"]}
        if (dateTime.isNullOrBlank()) dateTime = statusTimestamps?.let{it["created"]}
        if (dateTime.isNullOrBlank()) return ""
        return DateTime.parse(dateTime).toString("MM/dd/yy") }

    // When the state is non-blank it is appended after a comma with no space, as in "Austin,TX".
    // The result is null when there is no location.
    fun cityFormatted(): String?{ return location?.let { "" + it.city + if (!it.state.isBlank()) ",${it.state}" else "" } }

    // Joins start and end, for example "9:00AM - 11:30AM". A missing end leaves the text after the
    // dash empty.
    fun hoursFormatted(): String { return startTimeFormatted() + " - " + endTimeFormatted() }

    fun startTimeFormatted(): String { return formatTime(scheduledAtStart) }

    fun endTimeFormatted(): String { return formatTime(scheduledAtEnd) }

    // The stored text is parsed with Joda's DateTime(Object) constructor and then shown in the
    // location's zone. A null value gives "".
    fun arriveFormatted(): String{ return pilotArrived?.let{ formatTime(DateTime(it)) } ?: "" }

    fun departFormatted(): String{ return pilotDeparted?.let{ formatTime(DateTime(it)) } ?: "" }

    // Converts the time to the location's zone, or the device default, before printing with
    // "h:mma", so 14:05 prints as "2:05PM". A null input gives "".
    private fun formatTime(dateTime: DateTime?): String {
        return dateTime?.let{timeFormatter.print(dateTime.withZone((location?.timezone) ?: DateTimeZone.getDefault()))} ?: "" }

    // Builds a new spannable on each access. index + 9 spans the nine characters of "and legal",
    // which are set in bold. If that phrase were removed from the text, indexOf would return -1
    // and setSpan would get a negative start.
    internal val trainingMissionBlurb: Spannable get() {
        val sequence: CharSequence = "You may fly this mission at your home address or another location that is convenient, safe and legal.  Because this training mission is designed to qualify pilots for Client Missions, the payout is listed as $0."
        val index = sequence.indexOf("and legal")
        val sb = SpannableStringBuilder(sequence)

        val bss = StyleSpan(Typeface.BOLD)
        sb.setSpan(bss, index, index + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return sb }

    // The five values are, in order: title, status label, source name, map pin drawable id and
    // icon drawable id. The getters above read these per mission, and statusFormattedOrID
    // overrides the label for six types.
    enum class MissionStatusType(val missionTitle: String, val statusFormattedOrId: String, val missionSource: String, val mapPin: Int, val iconPin: Int) {
        CREATIVE_MISSION("", "Creative Mission", "Creative Mission", R.drawable.explore_client_mission_selected_green_pin, R.drawable.completed_getty_pin_icon),
        PANO_COMMERCIAL_COMPLETED("", "Completed Pano", "Pano Mission", R.drawable.explore_pano_commercial_completed, R.drawable.completed_pano_commercial_icon),
        PANO_RESIDENTIAL_COMPLETED("", "Completed Pano", "Pano Mission", R.drawable.explore_pano_residential_selected, R.drawable.completed_pano_residential_icon),
        PANO_COMMERCIAL_ACTIVE("", "Active Pano", "Pano Mission", R.drawable.explore_pano_commercial_selected, R.drawable.completed_pano_commercial_icon),
        PANO_RESIDENTIAL_ACTIVE("", "Active Pano", "Pano Mission", R.drawable.explore_pano_residential_selected, R.drawable.completed_pano_residential_icon),
        CLIENT_MISSION_AVAILABLE("", "Available Mission", "Client Mission", R.drawable.explore_client_mission_new_yellow_pin, R.drawable.available_client_mision_pin_stroke),
        CLIENT_MISSION("", "", "Client Mission", R.drawable.explore_client_mission_selected_green_pin, R.drawable.completed_client_mission_pin_icon),
        CLIENT_MISSION_COMPLETE("", "", "Client Mission", R.drawable.explore_client_mission_selected_green_pin, R.drawable.completed_client_mission_pin_icon),
        CLIENT_MISSION_UPLOADED("", "", "Client Mission", R.drawable.explore_client_mission_selected_green_pin, R.drawable.completed_client_mission_pin_icon),
        TRAINING_MISSION_AVAILABLE("Training Mission", "Available Mission", "Training Mission", R.drawable.explore_client_mission_selected_green_pin, R.drawable.ic_training_mission_icon),
        TRAINING_MISSION("Training Mission", "", "Training Mission", R.drawable.explore_client_mission_selected_green_pin, R.drawable.ic_training_mission_icon),
        TRAINING_MISSION_COMPLETE("Training Mission", "", "Training Mission", R.drawable.explore_client_mission_selected_green_pin, R.drawable.ic_training_mission_icon),
        TRAINING_MISSION_UPLOADED("Training Mission", "", "Training Mission", R.drawable.explore_client_mission_selected_green_pin, R.drawable.ic_training_mission_icon),
        REJECTED("", "Rejected Mission", "Rejected Mission", R.drawable.explore_client_mission_selected_green_pin, R.drawable.completed_client_mission_pin_icon),
        UNKNOWN("", "", "", R.drawable.explore_client_mission_selected_green_pin, R.drawable.completed_client_mission_pin_icon)
    }
}
