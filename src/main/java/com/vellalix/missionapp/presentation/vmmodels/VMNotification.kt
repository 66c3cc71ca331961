/*
 * Builds the display form of one notification. The read flag picks the icon, text color and text
 * style. The creation time becomes "Today", "Yesterday" or a short date. The untyped meta map is
 * read for an amount and an address. id, read and meta can be changed after construction.
 */
package com.vellalix.missionapp.presentation.vmmodels

import android.graphics.Typeface
import vellalix.missionapp.presentation.R
import java.io.Serializable
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Interval

class VMNotification(
        var id: String? = null,
        val title: String? = null,
        val body: String? = null,
        val iconUrl: String? = null,
        val appRouteUrl: String? = null,
        var read: Boolean,
        val createdAt: DateTime? = null,
        val notificationType: VMNotificationType,
        var meta: Map<*, *>? = null
) : Serializable {

    fun getIcon(): Int = if (read) notificationType.readIcon else notificationType.unreadIcon

    /**
     * type holds the notification's route-like string. Several entries share the same pair of
     * drawables, and UNRECOGNIZED falls back to the mission pin icons.
     */
    enum class VMNotificationType(val type: String, val readIcon: Int, val unreadIcon: Int) {
        BLOG_NEW("blog/new", R.drawable.notifications_blog_gray_icon, R.drawable.notifications_blog_darkblue_icon),
        PILOT_MISSION_NEW("pilot/mission/new", R.drawable.notifications_mission_pin_read, R.drawable.notifications_mission_icon_unread),
        APP_UPDATED("app/updated", R.drawable.ic_software_update_gray, R.drawable.ic_software_update_darkblue),
        PILOT_MISSION_UPDATED("pilot/mission/updated", R.drawable.notifications_mission_pin_read, R.drawable.notifications_mission_icon_unread),
        PILOT_UPDATE_TO_STRIPE("pilot/profile/stripe_onboarding", R.drawable.notifications_payment_gray_icon, R.drawable.notifications_payment_darkblue_icon),
        PILOT_PAYOUT_NEW("pilot/payout/new", R.drawable.notifications_payment_gray_icon, R.drawable.notifications_payment_darkblue_icon),
        PILOT_MISSION_PANO_REJECT("pilot/mission/pano_reject", R.drawable.pano_icon_read, R.drawable.pano_icon_unread),
        PILOT_MISSION_PANO_ACCEPT("pilot/mission/pano_accept", R.drawable.pano_icon_read, R.drawable.pano_icon_unread),
        PILOT_MISSION_GETTY_REJECT("pilot/mission/getty_reject", R.drawable.pano_icon_read, R.drawable.pano_icon_unread),
        PILOT_MISSION_GETTY_ACCEPT("pilot/mission/getty_accept", R.drawable.pano_icon_read, R.drawable.pano_icon_unread),
        UNRECOGNIZED("unrecognized", R.drawable.notifications_mission_pin_read, R.drawable.notifications_mission_icon_unread)
    }

    fun formattedDate(): String {
        // Day boundaries are the device's local midnight.
        val now = DateTime.now().withTimeAtStartOfDay()
        return when {
            // The interval is half-open and starts at today's midnight with a length of one day,
            // so 00:00 today counts and 00:00 tomorrow does not.
            Interval(now, Days.ONE).contains(createdAt) -> "Today"
            // This window covers yesterday and today, but today was already matched above; e.g.
            // 23:30 yesterday fails the first check and lands here. Any other time, tomorrow
            // onward included, gets a MM/dd/yy date.
            Interval(now.minusDays(1), Days.TWO).contains(createdAt) -> "Yesterday"
            else -> createdAt?.toString("MM/dd/yy") ?: ""
        }
    }

    fun getTextColor(): Int = if (read) R.color.brandGray else R.color.brandDarkBlue
    fun getTextStyle(): Int = if (!read) Typeface.BOLD else Typeface.NORMAL

    /**
     * The amount is read as a Double and truncated toward zero, so 12.9 becomes "12". A missing
     * map or key yields an empty string.
     */
    fun amount(): String =
            meta?.get("amount")?.let {
                (it as Double).toInt().toString()
            } ?: ""

    fun address() : String =
       try {
           val address = meta?.get("address") ?: ""
           // A value whose text is "null" is shown as empty. Any other value is cast to String,
           // and a failed cast goes to the catch block.
           if (address.toString() == "null") "" else address as String
       } catch (e :Exception) {
           // On any exception the stack trace is printed and a fixed message is returned instead
           // of throwing.
           e.printStackTrace()
           "Error parsing address meta"
       }
}
