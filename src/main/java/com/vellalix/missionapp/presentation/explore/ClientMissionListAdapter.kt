/*
 * Shows client missions as RecyclerView rows. setMissions fills the adapter's own list and
 * redraws. onCreateViewHolder inflates a row, and onBindViewHolder fills it through bindView. Taps
 * on the row's main content are sent to the presenter with that row's mission. Rows are reused for
 * other missions, so bindView sets both the shown and the hidden state of every optional view.
 */
package com.vellalix.missionapp.presentation.explore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vellalix.missionapp.presentation.vmmodels.VMMission
import vellalix.missionapp.presentation.R

/**
 * The presenter is only called back on clicks. All row data comes from the mission list this
 * adapter keeps.
 */
class ClientMissionListAdapter(private val presenter: ExplorePresenter) : RecyclerView.Adapter<ClientMissionListAdapter.MissionHolder>() {
    /**
     * This list is filled only by setMissions. Its size is what getItemCount reports.
     */
    private val missions: MutableList<VMMission> = mutableListOf()

    /**
     * The holder has no cached views, so each bind looks views up by id.
     */
    class MissionHolder(v: View) : RecyclerView.ViewHolder(v)

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): MissionHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.client_mission_list_item, parent, false)
        return MissionHolder(v)
    }

    /**
     * A fresh listener is set on every bind and replaces the one left from an earlier mission. A
     * reused row therefore reports the mission it shows now.
     */
    override fun onBindViewHolder(holder: MissionHolder, position: Int) {
        val mission = missions[position]
        bindView(holder.itemView, mission)
        holder.itemView.findViewById<FrameLayout>(R.id.main_content).setOnClickListener { view -> presenter.missionClicked(mission) }
    }

    private fun bindView(view: View, mission: VMMission) {
        view.findViewById<ImageView>(R.id.icon).setImageResource(mission.iconPin)
        val location = mission.location
        // When the mission has no location, the address is set to null, which clears whatever an
        // earlier mission left there.
        view.findViewById<TextView>(R.id.address).text = location?.formattedAddress()
        view.findViewById<TextView>(R.id.status).text = mission.statusFormattedOrID

        view.findViewById<TextView>(R.id.estimatedPayout).text = mission.estimatedPilotPayoutFormatted()
        view.findViewById<TextView>(R.id.scheduledAt).text = mission.scheduledAtFormatted()
        view.findViewById<TextView>(R.id.startTime).text = mission.startTimeFormatted()

        // Each branch sets visibility explicitly. Setting only the VISIBLE case would let a reused
        // row keep a label hidden by an earlier mission.
        if (location?.descriptiveName != null) {
            view.findViewById<TextView>(R.id.locationName).text = location.descriptiveName
            view.findViewById<TextView>(R.id.locationName).visibility = View.VISIBLE
        } else {
            view.findViewById<TextView>(R.id.locationName).visibility = View.GONE
        }

        // Blank covers empty and whitespace-only titles. Both hide the title view.
        if (mission.missionTitle.isNotBlank()) {
            view.findViewById<TextView>(R.id.missionTitle).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.missionTitle).text = mission.missionTitle
        } else {
            view.findViewById<TextView>(R.id.missionTitle).visibility = View.GONE
        }

        // On-hold missions swap the schedule and start-time views for the on-hold label. The other
        // branch swaps them back for rows reused from an on-hold mission.
        if (mission.isOnHold) {
            view.findViewById<TextView>(R.id.scheduledAt).visibility = View.GONE
            view.findViewById<TextView>(R.id.startTime).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.onHoldLabel).visibility = View.VISIBLE
        } else {
            view.findViewById<TextView>(R.id.scheduledAt).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.startTime).visibility = View.VISIBLE
            view.findViewById<LinearLayout>(R.id.onHoldLabel).visibility = View.GONE
        }

    }

    /**
     * A null argument is ignored and the current rows stay. An empty list clears all rows. The
     * items are copied into the adapter's list, and every row is redrawn.
     */
    fun setMissions(newMissions: List<VMMission>?) {
        newMissions?.let {
            missions.clear()
            missions.addAll(it)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = missions.size
}
