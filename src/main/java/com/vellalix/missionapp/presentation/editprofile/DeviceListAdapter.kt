/*
 * Shows each VMPilotDevice in the shared list as a row with its device type name and a one-based
 * number, using one generic item layout for every row. getItemCount and onBindViewHolder read the
 * list directly, so later changes only appear after a notify call on this adapter.
 */
package com.vellalix.missionapp.presentation.editprofile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vellalix.missionapp.presentation.vmmodels.VMPilotDevice

import vellalix.missionapp.presentation.R

/**
 * Lists the pilot's devices. Removing one is handed to the presenter; this adapter never changes
 * devices itself.
 */
class DeviceListAdapter(
    context: Context,
    internal val devices: MutableList<VMPilotDevice>,
    internal val presenter: EditProfilePresenter
) : RecyclerView.Adapter<DeviceListAdapter.Holder>() {

    /**
     * Created once from the construction context and reused for every row.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val itemView = inflater.inflate(R.layout.edit_profile_generic_item, parent, false)
        return Holder(itemView)
    }

    override fun getItemCount(): Int {
        return devices.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val device = devices[position]

        // Holder caches no views, so each bind looks them up again.
        val name: TextView = holder.itemView.findViewById(R.id.name)
        name.text = device.deviceType.name

        val no: TextView = holder.itemView.findViewById(R.id.number)
        // Numbering is one-based from the position: position 0 shows "DEVICE 1".
        no.text = "DEVICE " + (position + 1)

        val removeButton: ImageView = holder.itemView.findViewById(R.id.removeButton)
        // The listener captures the device object, not the position, so the presenter receives the
        // device that was bound to this row.
        removeButton.setOnClickListener {
            presenter.deletePilotDevice(device)
        }
    }

    class Holder(v: View) : RecyclerView.ViewHolder(v)
}
