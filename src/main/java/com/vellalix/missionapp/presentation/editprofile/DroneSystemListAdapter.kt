/*
 * Renders each VMDrone as a card with its type name, a one-based number and a remove button. When
 * the drone type offers optional cameras, the card also shows a nested camera list. Each bind
 * gives that list a fresh DroneCameraListAdapter over the same drone: its first row is a header
 * and the rest are the drone's cameras. Tapping any of those rows, or the camera section itself,
 * asks the presenter to open that drone's camera list. Removing a drone takes it out of the shared
 * list and refreshes every row before the presenter is told.
 */
package com.vellalix.missionapp.presentation.editprofile

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vellalix.missionapp.presentation.vmmodels.VMDrone
import com.google.android.flexbox.FlexboxLayoutManager

import vellalix.missionapp.presentation.R

class DroneSystemListAdapter(
    context: Context,
    internal val drones: MutableList<VMDrone>,
    private val presenter: EditProfilePresenter
) : RecyclerView.Adapter<DroneSystemListAdapter.Holder>() {

    private var inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): Holder {
        val itemView = inflater.inflate(R.layout.edit_profile_drone_system_item, parent, false)
        // The flexbox layout manager is set once per created view, because binds only swap the
        // nested adapter.
        val cameraList: RecyclerView = itemView.findViewById(R.id.droneCameraList)
        val layoutManager = FlexboxLayoutManager(itemView.context)
        cameraList.layoutManager = layoutManager
        return Holder(itemView)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val drone = drones[position]

        val name: TextView = holder.itemView.findViewById(R.id.droneName)
        name.text = drone.droneType?.displayName

        val no: TextView = holder.itemView.findViewById(R.id.droneNumber)
        no.text = "DRONE " + (position + 1)

        val removeButton: ImageView = holder.itemView.findViewById(R.id.removeDroneSystemButton)
        removeButton.setOnClickListener {
            // The position is the one captured at bind time and only gates the removal. The drone
            // itself is removed by object.
            if (position >= 0 && position < drones.size) {
                drones.remove(drone)
                // A full refresh renumbers the "DRONE n" labels of the rows that follow, since
                // each label comes from the row's position.
                notifyDataSetChanged()
                presenter.deleteDrone(drone)
            }
        }

        // Both backgrounds are reset on every bind because holders are recycled, and a previous
        // drone may have left the orange border or the white background.
        val wrapper: LinearLayout = holder.itemView.findViewById(R.id.droneCameraWrapper)
        wrapper.setBackgroundResource(R.color.transparent)

        val droneSection: LinearLayout = holder.itemView.findViewById(R.id.droneSection)
        droneSection.apply {
            setBackgroundResource(R.xml.edit_profile_item_background)
        }

        // Without a drone type or camera options the camera section is hidden
        val optionalCameras = drone.droneType?.optionalCameras
        if (optionalCameras.isNullOrEmpty()) {
            val cameraSection: RelativeLayout = holder.itemView.findViewById(R.id.cameraSection)
            // The else branch sets VISIBLE again, since a recycled holder may still be hidden.
            cameraSection.visibility = View.GONE
        } else {
            // The white colour replaces the drawable background set just above.
            droneSection.setBackgroundColor(Color.WHITE)
            val cameraSection: RelativeLayout = holder.itemView.findViewById(R.id.cameraSection)
            cameraSection.setOnClickListener {
                presenter.openDroneCameraList(drone)
            }
            cameraSection.visibility = View.VISIBLE
            val cameraList: RecyclerView = holder.itemView.findViewById(R.id.droneCameraList)
            // A new adapter per bind means the nested list always shows this drone's cameras, not
            // those of the holder's previous drone.
            cameraList.adapter = DroneCameraListAdapter(holder.itemView.context, drone, presenter)
            cameraList.adapter?.notifyDataSetChanged()
            // When hasCameras reports false, the wrapper gets the orange border instead of staying
            // transparent.
            if (!drone.hasCameras()) {
                wrapper.setBackgroundResource(R.xml.orange_border)
            }
        }
    }

    override fun getItemCount(): Int {
        return drones.size
    }

    class Holder(v: View) : RecyclerView.ViewHolder(v)

    class DroneCameraListAdapter(
        context: Context,
        private val drone: VMDrone,
        private val presenter: EditProfilePresenter
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var inflater: LayoutInflater = LayoutInflater.from(context)
        /**
         * These view type codes must differ, because getItemViewType and onCreateViewHolder use
         * them to tell the header apart from camera rows.
         */
        private var HEADER   = 0
        private val CAMERA   = 1

        // Position 0 is the header, the cameras follow it
        override fun getItemViewType(position: Int): Int {
            return if (position == 0) HEADER else CAMERA;
        }

        override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
            // Any type other than CAMERA gets the header layout.
            if (type == CAMERA) {
                val itemView = inflater.inflate(R.layout.edit_profile_drone_camera_item, parent, false)
                return  Holder(itemView)
            }

            val itemView = inflater.inflate(R.layout.edit_drone_camera_item_header, parent, false)
            return HeaderHolder(itemView)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is HeaderHolder) {
                // An item count of 1 means the drone has no cameras, so only the header exists and
                // the hint is shown.
                if (itemCount == 1) {
                    holder.itemView.findViewById<TextView>(R.id.hintText).visibility = View.VISIBLE
                } else {
                    holder.itemView.findViewById<TextView>(R.id.hintText).visibility = View.GONE
                }
            } else if (holder is Holder) {
                // Row positions are offset by the header: position 1 maps to cameras[0].
                val camera = drone.cameras[position - 1]
                val name: TextView = holder.itemView.findViewById(R.id.cameraName)
                name.text = camera.name
            }

            // Every row, including the header, opens the same camera list for this drone.
            holder.itemView.setOnClickListener {
                presenter.openDroneCameraList(drone)
            }
        }

        override fun getItemCount(): Int {
            // The extra row is the header, so an empty camera list still yields one row.
            return drone.cameras.size + 1
        }

        internal class Holder(v: View) : RecyclerView.ViewHolder(v)

        internal inner class HeaderHolder(internal var v: View) : RecyclerView.ViewHolder(v)
    }
}
