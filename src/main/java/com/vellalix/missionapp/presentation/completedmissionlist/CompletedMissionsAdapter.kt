/*
 * Backs the completed-missions RecyclerView with a list that only grows. The presenter appends
 * batches through addMissions. Each row shows a mission's address, its source and id, completion
 * date, payout and pin icon, and tapping a row hands that mission to the injected presenter.
 */
package com.vellalix.missionapp.presentation.completedmissionlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.vellalix.missionapp.dagger.PresoLayer
import com.vellalix.missionapp.presentation.vmmodels.VMMission

import vellalix.missionapp.presentation.R

import kotlinx.android.synthetic.main.completed_missions_list_item.view.*

import org.jetbrains.anko.imageResource

import javax.inject.Inject

class CompletedMissionsAdapter (private val missions: MutableList<VMMission> = mutableListOf())
    : RecyclerView.Adapter<CompletedMissionsAdapter.Holder>() {

    /**
     * Injection runs at construction, so presenter is set before any row can be bound or clicked.
     */
    init {
        PresoLayer.presoComponent
                .inject(this)
    }

    @Inject lateinit var presenter: CompletedMissionListPresenter

    fun addMissions(newMissions: List<VMMission>) {
        missions.addAll(newMissions)
        // New items sit at the tail. With 3 existing and 2 added, itemCount is 5, so the range
        // starts at 3 with length 2.
        notifyItemRangeInserted(itemCount - newMissions.size, newMissions.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): Holder {
        return Holder(
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.completed_missions_list_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val mission = missions[position]
        holder.itemView.address.text = mission.location?.formattedAddress() ?: ""
        holder.itemView.missionType.text = mission.missionSource
                .plus(" - ")
                .plus(mission.id)
        holder.itemView.completedDate.text = mission.missionCompletedDate()
        holder.itemView.payout.text = mission.totalPayoutFormatted()
        holder.itemView.profile_pin.imageResource = mission.iconPin

        holder.itemView.isClickable = true
        holder.itemView.setOnClickListener {
            // The position captured at bind time stays valid because the list only grows at its
            // end.
            presenter.clientMissionClicked(missions[position])
        }
    }

    override fun getItemCount(): Int {
        return missions.size
    }

    class Holder(v: View) : RecyclerView.ViewHolder(v)
}
