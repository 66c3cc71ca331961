/*
 * RecyclerView adapter that shows the pilot's equipment, one generic item row per entry, and sends
 * remove taps to the presenter. The adapter reads the list it was given and does not change it
 * itself.
 */
package com.vellalix.missionapp.presentation.editprofile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vellalix.missionapp.presentation.vmmodels.VMPilotEquipment

import vellalix.missionapp.presentation.R

class EquipmentListAdapter(
    context: Context,
    internal val equipment: List<VMPilotEquipment>,
    internal val presenter: EditProfilePresenter
): RecyclerView.Adapter<EquipmentListAdapter.Holder>() {
    class Holder(v: View): RecyclerView.ViewHolder(v)

    private val inflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(inflater.inflate(R.layout.edit_profile_generic_item, parent, false))
    }

    override fun getItemCount(): Int {
        return equipment.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = equipment[position]

        holder.itemView.apply {
            findViewById<TextView>(R.id.name).text = item.equipmentType.name
            // Labels are 1-based by position, so the first row reads EQUIPMENT 1; because they
            // follow position, the numbers shift when the list is rebound after an earlier item
            // goes.
            findViewById<TextView>(R.id.number).text = "EQUIPMENT ${position + 1}"
            // The listener captures this row's item, not its position, so the presenter gets the
            // equipment object itself.
            findViewById<ImageView>(R.id.removeButton).setOnClickListener {
                presenter.deletePilotEquipment(item)
            }
        }
    }
}
