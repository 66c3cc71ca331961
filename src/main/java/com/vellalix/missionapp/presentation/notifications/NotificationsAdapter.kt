/*
 * Binds VMNotification items to notification rows and reports row taps through the constructor
 * callback. The activity replaces the list wholesale and then calls notifyDataSetChanged. Each
 * bind resets the holder's tap flag, so a row accepts one tap until it is bound again.
 */
package com.vellalix.missionapp.presentation.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.vellalix.missionapp.presentation.vmmodels.VMNotification
import vellalix.missionapp.presentation.R
import kotlinx.android.synthetic.main.notifications_row.view.*
import org.jetbrains.anko.imageResource

class NotificationsAdapter(private val onNotificationClickedCallback: (VMNotification) -> Unit) : RecyclerView.Adapter<NotificationsAdapter.BindingHolder>()
{
    /**
     * Starts empty, so getItemCount returns 0 before the first load.
     */
    var notifications : List<VMNotification> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder
    {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.notifications_row, parent, false)
        return BindingHolder(view)
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int)
    {
        val notification = notifications[position]
        var imageLoaded = false
        holder.tapped = false

        // With a URL, the request goes to Glide and the row counts as having an image, since into
        // returns its target. Only a null iconUrl falls back to the drawable from getIcon().
        notification.iconUrl?.let {
            imageLoaded = Glide.with(holder.itemView).load(it).into(holder.itemView.notification_icon) != null
        }

        if (!imageLoaded)
        {
            holder.itemView.notification_icon.imageResource = notification.getIcon()
        }

        holder.itemView.notification_title.text = notification.title
        // getTextColor gives a color resource id, which is resolved here against the row's
        // context.
        holder.itemView.notification_title.setTextColor(ContextCompat.getColor(holder.itemView.context, notification.getTextColor()))
        holder.itemView.notification_title.setTypeface(null, notification.getTextStyle())
        holder.itemView.notification_body.text = notification.body
        holder.itemView.notification_date.text  = notification.formattedDate()

        // Holders are recycled, so the date's visibility is set in both branches rather than only
        // hidden for new payouts.
        if (notification.notificationType == VMNotification.VMNotificationType.PILOT_PAYOUT_NEW)
        {
            holder.itemView.notification_date.visibility = View.GONE
        }
        else
        {
            holder.itemView.notification_date.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int
    {
        return notifications.size
    }

    inner class BindingHolder(v: View): RecyclerView.ViewHolder(v)
    {
        var tapped = false

        init
        {
            v.container.setOnClickListener {
                // The listener is set once per holder, so the position is read at tap time.
                // NO_POSITION covers a holder whose row was removed or is not laid out yet.
                if (tapped || adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val clickedNotification = notifications[adapterPosition]

                onNotificationClickedCallback.invoke(clickedNotification)

                // One tap per bind: the next bind (the row redrawn as read, or the holder
                // recycled for another row) takes taps again.
                tapped = true
            }
        }
    }
}
