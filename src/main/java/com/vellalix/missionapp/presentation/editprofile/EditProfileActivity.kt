/*
 * Runs the screen where a pilot edits their profile. It fills a form from a VMPilot, writes the
 * user's edits back into that same object, and opens full-screen pick lists for licenses, drones,
 * drone cameras, devices and equipment. User actions go out to the injected presenter: clicks,
 * focus changes, back presses and each dialog's Done button. The presenter calls back through the
 * EditProfileView overrides, such as setPilot, the set...List methods and the
 * on...ValidationFailed methods. Six PublishSubjects carry text and checkbox changes to
 * subscribers that write into the pilot. Validation results are shown by switching a field's
 * background between an orange border and transparent.
 */
package com.vellalix.missionapp.presentation.editprofile

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.vellalix.missionapp.dagger.PresoLayer
import com.vellalix.missionapp.presentation.BaseActivity
import com.vellalix.missionapp.presentation.editaddress.EditAddressView
import com.vellalix.missionapp.presentation.editaddress.EditAddressViewInterface
import com.vellalix.missionapp.presentation.vmmodels.VMCertificationType
import com.vellalix.missionapp.presentation.vmmodels.VMDeviceType
import com.vellalix.missionapp.presentation.vmmodels.VMDrone
import com.vellalix.missionapp.presentation.vmmodels.VMDroneCamera
import com.vellalix.missionapp.presentation.vmmodels.VMDroneType
import com.vellalix.missionapp.presentation.vmmodels.VMEquipmentType
import com.vellalix.missionapp.presentation.vmmodels.VMPilot
import com.vellalix.missionapp.presentation.vmmodels.VMPilotCertification
import com.vellalix.missionapp.presentation.vmmodels.VMPilotDevice
import com.vellalix.missionapp.presentation.vmmodels.VMPilotEquipment
import com.vellalix.missionapp.util.CombinedTransformation

import vellalix.missionapp.presentation.R

import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import jp.wasabeef.glide.transformations.MaskTransformation

import org.jetbrains.anko.backgroundResource

/**
 * Holds the presenter and four list adapters. The adapters are replaced with fresh instances each
 * time the presenter sends a new list, so the adapter fields always point at whatever the matching
 * RecyclerView currently shows.
 */
class EditProfileActivity : BaseActivity(), EditProfileView {

    /**
     * Filled by PresoLayer.presoComponent.inject(this) in onCreate. It must be set before
     * attachView and before any listener bound below can fire.
     */
    @Inject
    lateinit var presenter: EditProfilePresenter
    /**
     * Nullable because it is created only when setPilotCertList first runs. Until then,
     * setCertificationTypeList and resetErrors reach it through ?. and skip it.
     */
    private var licenseAdapter: LicenseListAdapter? = null
    /**
     * Set in onCreate to adapters over empty lists, then replaced by setPilotDroneList,
     * setPilotDeviceList and setPilotEquipmentList. setDroneTypeList, setDeviceTypeList,
     * setEquipmentTypeList and addDroneCameras read these fields, so they must not run before
     * onCreate.
     */
    private lateinit var droneAdapter: DroneSystemListAdapter
    private lateinit var equipmentAdapter: EquipmentListAdapter
    private lateinit var deviceAdapter: DeviceListAdapter
    /**
     * Each subject relays one field's latest value to a subscriber added in setPilot. A
     * PublishSubject only delivers values emitted after a subscriber joins, so edits made before
     * setPilot are not written anywhere.
     */
    private val firstNamePublishSubject: PublishSubject<String> = PublishSubject.create()
    private val lastNamePublishSubject: PublishSubject<String> = PublishSubject.create()
    private val phonePublishSubject: PublishSubject<String> = PublishSubject.create()
    private val milesPublishSubject: PublishSubject<String> = PublishSubject.create()
    private val weekdayPublishSubject: PublishSubject<Boolean> = PublishSubject.create()
    private val weekendPublishSubject: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * The content view must be set before the bind methods call findViewById. Injection must come
     * before attachView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.edit_profile_activity)
        PresoLayer.presoComponent.inject(this)
        bindOnClickListeners()
        bindOnFocusListeners()
        presenter.attachView(this)

        // Only the license list gets no adapter here. Its adapter is created in setPilotCertList,
        // which is why licenseAdapter is nullable.
        findViewById<RecyclerView>(R.id.licenseList).layoutManager = LinearLayoutManager(this, LinearLayout.VERTICAL, false)

        // The other three lists get adapters over empty lists right away, so the lateinit fields
        // are usable before the presenter sends real data.
        droneAdapter = DroneSystemListAdapter(this, ArrayList<VMDrone>(), presenter)
        findViewById<RecyclerView>(R.id.droneList).layoutManager = LinearLayoutManager(this, LinearLayout.VERTICAL, false)
        findViewById<RecyclerView>(R.id.droneList).adapter = droneAdapter

        deviceAdapter = DeviceListAdapter(this, ArrayList<VMPilotDevice>(), presenter)
        findViewById<RecyclerView>(R.id.deviceList).layoutManager = LinearLayoutManager(this, LinearLayout.VERTICAL, false)
        findViewById<RecyclerView>(R.id.deviceList).adapter = deviceAdapter

        equipmentAdapter = EquipmentListAdapter(this, ArrayList<VMPilotEquipment>(), presenter)
        findViewById<RecyclerView>(R.id.equipmentList).layoutManager = LinearLayoutManager(this, LinearLayout.VERTICAL, false)
        findViewById<RecyclerView>(R.id.equipmentList).adapter = equipmentAdapter
    }

    override fun onDestroy() {
        presenter.detachView(this)
        super.onDestroy()
    }

    /**
     * super is not called, so the system back button never closes the screen by itself. Leaving is
     * entirely up to the presenter, for example through the callback given to showSpeedbump.
     */
    override fun onBackPressed() {
        presenter.backPressed()
    }

    override fun onDetachedFromWindow() {
        presenter.detachView(this)
        super.onDetachedFromWindow()
    }

    /**
     * Wires every tappable control. Headers expand or collapse their section through toggleTab.
     * The Add buttons ask the presenter for a list; the matching pick-list dialogs are built in
     * setCertificationTypeList, setDroneTypeList, setDeviceTypeList and setEquipmentTypeList.
     */
    private fun bindOnClickListeners() {
        // Back button
        findViewById<ImageView>(R.id.backButton).setOnClickListener {
            presenter.backPressed()
        }

        // Save button
        findViewById<TextView>(R.id.saveButton).setOnClickListener {
            presenter.saveAccount()
        }

        // Change profile picture icon
        findViewById<ImageView>(R.id.cameraButton).setOnClickListener {
            takeNewProfilePicture()
        }

        // Headers
        findViewById<TextView>(R.id.personalInformationHeader).setOnClickListener {
            // The header view itself is passed so toggleTab can work out which validation section
            // it belongs to by comparing views.
            toggleTab(findViewById(R.id.personalInformationHeader), findViewById(R.id.personalInformationTab))
        }
        findViewById<LinearLayout>(R.id.updateAddressSection).setOnClickListener {
            presenter.goToEditAddress()
        }
        // The address field is not edited by typing here. Tapping it takes the same route as
        // tapping the section, and the new address comes back through openEditAddress's callback.
        findViewById<EditText>(R.id.address).setOnClickListener {
            presenter.goToEditAddress()
        }
        findViewById<TextView>(R.id.certificationHeader).setOnClickListener {
            toggleTab(findViewById(R.id.certificationHeader), findViewById(R.id.certificationTab))
        }
        findViewById<TextView>(R.id.droneSystemHeader).setOnClickListener {
            toggleTab(findViewById(R.id.droneSystemHeader), findViewById(R.id.droneSystemTab))
        }
        findViewById<TextView>(R.id.deviceHeader).setOnClickListener {
            toggleTab(findViewById(R.id.deviceHeader), findViewById(R.id.deviceTab))
        }
        findViewById<TextView>(R.id.equipmentHeader).setOnClickListener {
            toggleTab(findViewById(R.id.equipmentHeader), findViewById(R.id.equipmentTab))
        }
        findViewById<TextView>(R.id.missionPreferencesHeader).setOnClickListener {
            toggleTab(findViewById(R.id.missionPreferencesHeader), findViewById(R.id.missionPreferencesTab))
        }

        // "Add" buttons
        findViewById<LinearLayout>(R.id.addLicense).setOnClickListener {
            presenter.loadCertificationList()
        }
        findViewById<LinearLayout>(R.id.addDrone).setOnClickListener {
            presenter.loadDroneList()
        }
        findViewById<LinearLayout>(R.id.addDevice).setOnClickListener {
            presenter.loadDeviceList()
        }
        findViewById<LinearLayout>(R.id.addEquipment).setOnClickListener {
            presenter.loadEquipmentList()
        }

        // Mission preferences
        findViewById<CheckBox>(R.id.weekdayCheckbox).setOnClickListener {
            trackingUseCase.trackEvent("Changed Availability")
            presenter.profileChanged()
        }
        findViewById<CheckBox>(R.id.weekendCheckbox).setOnClickListener {
            trackingUseCase.trackEvent("Changed Availability")
            presenter.profileChanged()
        }
    }

    /**
     * First and last name get an orange border when left empty on focus loss. Phone and miles only
     * flag the profile as changed.
     */
    private fun bindOnFocusListeners() {
        bindOnFocusListener(findViewById(R.id.firstName))
        bindOnFocusListener(findViewById(R.id.lastName))
        // Phone and miles are not checked for being empty
        bindOnFocusListener(findViewById(R.id.phone), false)
        bindOnFocusListener(findViewById(R.id.milesWillingToTravel), false)
    }

    /**
     * Every focus change, gained or lost, calls profileChanged. The empty check runs only when
     * validation is on and the field has just lost focus. Only zero-length text counts as empty
     * here, so text made only of spaces is given a transparent background. Example: the user
     * clears first name and moves to last name, so first name turns orange.
     */
    private fun bindOnFocusListener(field: EditText, shouldValidateForEmpty: Boolean = true) {
        field.setOnFocusChangeListener { v, hasFocus ->
            presenter.profileChanged()
            if (!shouldValidateForEmpty || hasFocus) return@setOnFocusChangeListener

            val fieldV = v as EditText

            if (fieldV.text.isEmpty()) {
                fieldV.backgroundResource = R.xml.orange_border
            } else {
                fieldV.backgroundResource = R.color.transparent
            }
        }
    }

    // Profile Picture Selection
    private fun takeNewProfilePicture() {
        // The lambda receives the file the presenter produces and hands it back to
        // saveProfilePicture. The image on screen changes only when setProfilePicture is called.
        presenter.takeProfilePhoto { file ->
            presenter.saveProfilePicture(file)
        }
    }

    /**
     * A local picture file, if set, takes precedence over the remote path through the Elvis
     * operator. The second RequestOptions crops the image and then masks it to the
     * vertical_hexagon shape through CombinedTransformation. The blue user icon is shown as a
     * placeholder while the image loads.
     */
    override fun setProfilePicture(pilot: VMPilot) {
        Glide
                .with(this)
                .load(pilot.profilePictureFile ?: pilot.pathToProfilePicture)
                .apply(RequestOptions().centerCrop())
                .apply(RequestOptions()
                        .transform(CombinedTransformation(CenterCrop(), MaskTransformation(R.drawable.vertical_hexagon)))
                        .placeholder(R.drawable.profile_user_icon_dkblu))
                .into(findViewById<ImageView>(R.id.userImage))
    }

    /**
     * Any header not matched here falls to the else branch, which yields MISSION_PREFERENCES. That
     * covers both the equipment header and the mission preferences header.
     */
    internal fun toggleTab(header: TextView, tab: View) {
        val section = when {
            header == findViewById<TextView>(R.id.personalInformationHeader) -> ProfileValidationSections.PERSONAL_INFORMATION
            header == findViewById<TextView>(R.id.certificationHeader) -> ProfileValidationSections.LICENSES
            header == findViewById<TextView>(R.id.droneSystemHeader) -> ProfileValidationSections.DRONES
            header == findViewById<TextView>(R.id.deviceHeader) -> ProfileValidationSections.DEVICES
            else -> ProfileValidationSections.MISSION_PREFERENCES
        }

        // Closing a section is blocked while validateTabs reports it invalid, so the user cannot
        // hide a section that still has errors. Opening always succeeds, but still runs validation
        // so errors show at once. The arrow points down when closed and up when open. Example:
        // tapping an open, invalid licenses header leaves it open with the up arrow.
        if (tab.visibility == View.VISIBLE) {
            // User is closing a tab; only close it if the section is valid
            if (presenter.validateTabs(section)) {
                tab.visibility = View.GONE
                header.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_down_gray, 0)
            }
        } else {
            // User is opening a tab; validate the section and show it regardless
            presenter.validateTabs(section)
            tab.visibility = View.VISIBLE
            header.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_up_gray, 0)
        }
    }

    /**
     * Fills every field from the pilot, then binds listeners so later edits mutate this same pilot
     * object in place. In this call, text and checkbox values are set before the new watchers and
     * checked-change listeners are added.
     */
    override fun setPilot(pilot: VMPilot) {
        setProfilePicture(pilot)
        findViewById<TextView>(R.id.userName).text = pilot.firstName + " " + pilot.lastName
        findViewById<TextView>(R.id.idNumber).text = "ID NO: " + pilot.id

        // Personal Information
        findViewById<EditText>(R.id.firstName).setText(pilot.firstName)
        findViewById<EditText>(R.id.lastName).setText(pilot.lastName)
        findViewById<TextView>(R.id.email).text = pilot.email
        findViewById<EditText>(R.id.address).setText(pilot.fullAddress())
        // Lets a multi-line address wrap without a line limit.
        findViewById<EditText>(R.id.address).maxLines = Int.MAX_VALUE
        findViewById<EditText>(R.id.address2).setText(pilot.address2)
        findViewById<EditText>(R.id.phone).setText(pilot.phone)

        // Mission Preferences
        findViewById<EditText>(R.id.milesWillingToTravel).setText(pilot.travelDistanceFormatted)
        findViewById<CheckBox>(R.id.weekdayCheckbox).isChecked = pilot.isAvailableWeekdays
        findViewById<CheckBox>(R.id.weekendCheckbox).isChecked = pilot.isAvailableWeekends

        // Each subscriber writes the field's new text into the matching pilot property as soon as
        // the text changes.
        firstNamePublishSubject.subscribe { pilot.firstName = it }
        bindFieldToVariable(findViewById<EditText>(R.id.firstName), firstNamePublishSubject)
        lastNamePublishSubject.subscribe { pilot.lastName = it }
        bindFieldToVariable(findViewById<EditText>(R.id.lastName), lastNamePublishSubject)
        phonePublishSubject.subscribe { pilot.phone = it }
        bindFieldToVariable(findViewById<EditText>(R.id.phone), phonePublishSubject)
        milesPublishSubject.subscribe { pilot.travelDistanceFormatted = it }
        findViewById<EditText>(R.id.milesWillingToTravel).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Text made only of spaces is sent as an empty string, while any other text is
                // sent unchanged. Example: "  " becomes "", and "25" stays "25".
                milesPublishSubject.onNext(if (s.isNotBlank()) s.toString() else "")
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

        })
        weekdayPublishSubject.subscribe { pilot.isAvailableWeekdays = it }
        findViewById<CheckBox>(R.id.weekdayCheckbox).setOnCheckedChangeListener { _, checked ->
            weekdayPublishSubject.onNext(checked)
        }
        weekendPublishSubject.subscribe { pilot.isAvailableWeekends = it }
        findViewById<CheckBox>(R.id.weekendCheckbox).setOnCheckedChangeListener { _, checked ->
            weekendPublishSubject.onNext(checked)
        }

        // The profile counts as incomplete if first name, last name, address or street number is
        // null or blank. In that case the personal section is opened, each missing part is marked,
        // and pilotIncomplete is called once. There is no separate street number field, so a
        // missing street number marks the address field and shows streetNumberError. Nothing is
        // cleared here when the data is complete.
        if (pilot.firstName.isNullOrBlank() ||
                pilot.lastName.isNullOrBlank() ||
                pilot.address.isNullOrBlank() ||
                pilot.streetNumber.isNullOrBlank()) {
            findViewById<LinearLayout>(R.id.personalInformationTab).visibility = View.VISIBLE

            if (pilot.firstName.isNullOrBlank()) {
                findViewById<EditText>(R.id.firstName).backgroundResource = R.xml.orange_border
            }

            if (pilot.lastName.isNullOrBlank()) {
                findViewById<EditText>(R.id.lastName).backgroundResource = R.xml.orange_border
            }

            if (pilot.address.isNullOrBlank()) {
                findViewById<EditText>(R.id.address).backgroundResource = R.xml.orange_border
            }

            if (pilot.streetNumber.isNullOrBlank()) {
                findViewById<EditText>(R.id.address).backgroundResource = R.xml.orange_border
                findViewById<TextView>(R.id.streetNumberError).visibility = View.VISIBLE
            }

            presenter.pilotIncomplete()
        }
    }

    /**
     * Emits the field's whole text after every change. Unlike the miles watcher, blank text is
     * passed on as it is.
     */
    private fun bindFieldToVariable(field: EditText, variable: PublishSubject<String>) {
        field.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                variable.onNext(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * A new adapter is built over a mutable copy each time, replacing the old list.
     */
    override fun setPilotCertList(newCerts: List<VMPilotCertification>) {
        licenseAdapter = LicenseListAdapter(this, newCerts.toMutableList(), presenter)
        findViewById<RecyclerView>(R.id.licenseList).adapter = licenseAdapter
        findViewById<RecyclerView>(R.id.licenseList).adapter?.notifyDataSetChanged()

        // Any license with a blank number opens the section and marks the pilot incomplete. For an
        // empty list, any returns false, so only the empty branch below calls pilotIncomplete.
        if (newCerts.any { it.licenseNumber.isNullOrBlank() }) {
            findViewById<LinearLayout>(R.id.certificationTab).visibility = View.VISIBLE
            presenter.pilotIncomplete()
        }

        // Example: no licenses shows the emptyLicense placeholder and opens the section. One
        // license with no number opens the section and hides the placeholder.
        if (newCerts.isEmpty()) {
            findViewById<LinearLayout>(R.id.emptyLicense).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.certificationTab).visibility = View.VISIBLE
            presenter.pilotIncomplete()
        } else {
            findViewById<LinearLayout>(R.id.emptyLicense).visibility = View.GONE
        }
    }

    override fun setCertificationTypeList(certs: List<VMCertificationType>) {
        // Removes license types the pilot already holds from the offered list, so each type can be
        // added only once. Because of the cast, the caller's list is edited in place and must be
        // mutable at runtime. If licenseAdapter is still null, nothing is removed.
        licenseAdapter?.certs?.forEach { if (certs.contains(it.license)) (certs as MutableCollection<VMCertificationType?>).remove(it.license) }

        // A full-screen dialog that reuses the scrollable list layout. Closing it any way other
        // than Done adds nothing.
        val dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(R.layout.scrollable_list_dialog)
        dialog.findViewById<TextView>(R.id.titleText).text = "Type of License"
        dialog.findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(this, LinearLayout.VERTICAL, false)
        dialog.findViewById<RecyclerView>(R.id.list).adapter = FullCertListAdapter(certs)
        dialog.findViewById<RecyclerView>(R.id.list).adapter?.notifyDataSetChanged()

        dialog.findViewById<TextView>(R.id.doneButton).setOnClickListener {
            // Only newly checked types are sent, each wrapped in a new VMPilotCertification with
            // just its license set.
            presenter.addPilotCerts((dialog.findViewById<RecyclerView>(R.id.list).adapter as FullCertListAdapter).getCheckedItems())
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Works like setPilotCertList, but there is no per-item completeness check; only an empty list
     * marks the pilot incomplete.
     */
    override fun setPilotDroneList(newDrones: List<VMDrone>) {
        droneAdapter = DroneSystemListAdapter(this, newDrones.toMutableList(), presenter)
        findViewById<RecyclerView>(R.id.droneList).adapter = droneAdapter
        findViewById<RecyclerView>(R.id.droneList).adapter?.notifyDataSetChanged()

        if (newDrones.isEmpty()) {
            findViewById<LinearLayout>(R.id.emptyDrone).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.droneSystemTab).visibility = View.VISIBLE
            presenter.pilotIncomplete()
        } else {
            findViewById<LinearLayout>(R.id.emptyDrone).visibility = View.GONE
        }
    }

    override fun setDroneTypeList(drones: List<VMDroneType>) {
        // Drone types the pilot already flies are removed from the offer in place, matched by
        // droneType. The passed list must therefore be mutable at runtime.
        droneAdapter.drones.forEach { if (drones.contains(it.droneType)) (drones as MutableCollection<VMDroneType?>).remove(it.droneType) }

        val dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)

        dialog.setContentView(R.layout.scrollable_list_dialog)
        dialog.findViewById<TextView>(R.id.titleText).text = "Type of Drone"
        dialog.findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(this, LinearLayout.VERTICAL, false)
        dialog.findViewById<RecyclerView>(R.id.list).adapter = FullDroneListAdapter(drones)
        dialog.findViewById<RecyclerView>(R.id.list).adapter?.notifyDataSetChanged()

        dialog.findViewById<TextView>(R.id.doneButton).setOnClickListener {
            // Each checked type becomes a new VMDrone with only droneType set.
            presenter.addPilotDrones((dialog.findViewById<RecyclerView>(R.id.list).adapter as FullDroneListAdapter).getCheckedItems())
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Offers the drone type's optional cameras, with the drone's current cameras pre-checked. If
     * the drone type or its optionalCameras is null, no adapter is set and the list stays empty.
     */
    override fun setPilotDroneCameraList(drone: VMDrone) {
        val dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)

        dialog.setContentView(R.layout.scrollable_list_dialog)
        dialog.findViewById<TextView>(R.id.titleText).text = "Type of Drone Cameras"
        dialog.findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(this, LinearLayout.VERTICAL, false)
        drone.droneType?.optionalCameras?.let { optionalCameras ->
            dialog.findViewById<RecyclerView>(R.id.list).adapter = DroneCameraListAdapter(optionalCameras, drone.cameras)
        }
        dialog.findViewById<RecyclerView>(R.id.list).adapter?.notifyDataSetChanged()
        dialog.findViewById<TextView>(R.id.doneButton).setOnClickListener {
            (dialog.findViewById<RecyclerView>(R.id.list).adapter as? DroneCameraListAdapter)?.let { addDroneCameras(drone, it.getCheckedItems()) }
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Replaces the drone's cameras with the checked set, then refreshes that drone's row.
     */
    private fun addDroneCameras(drone: VMDrone, cameras: List<VMDroneCamera>) {
        drone.cameras = cameras
        val droneIndex = droneAdapter.drones.indexOf(drone)
        // The drone's row is looked up by its adapter position; a row not laid out has no camera
        // list to refresh, and the rebind below draws it.
        val droneCameraList = findViewById<RecyclerView>(R.id.droneList).findViewHolderForAdapterPosition(droneIndex)?.itemView?.findViewById<RecyclerView>(R.id.droneCameraList)
        // The event is recorded only when the visible row's camera list had fewer items than the
        // new selection. If the row is not found, the Elvis operator gives Int.MAX_VALUE, so
        // nothing is recorded. Example: the row showed 1 camera and the user picks 3, so 1 < 3 and
        // the event is recorded.
        if (droneCameraList?.adapter?.itemCount ?: Int.MAX_VALUE < cameras.size) {
            trackingUseCase.trackEvent("Add Drone Camera")
        }
        // A fresh camera adapter is built for the drone. Passing false keeps the existing row
        // views for reuse instead of recycling them.
        droneCameraList?.swapAdapter(DroneSystemListAdapter.DroneCameraListAdapter(this, drone, presenter), false)
        droneCameraList?.adapter?.notifyDataSetChanged()
        // Rebinds every drone row, which also covers rows that were not laid out.
        droneAdapter.notifyDataSetChanged()

        presenter.profileChanged()
    }

    /**
     * Pre-checks device types the pilot already owns instead of removing them from the offer.
     */
    override fun setDeviceTypeList(devices: List<VMDeviceType>) {
        val dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)

        dialog.setContentView(R.layout.scrollable_list_dialog)
        dialog.findViewById<TextView>(R.id.titleText).text = "Type of Device"
        dialog.findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(this, LinearLayout.VERTICAL, false)
        dialog.findViewById<RecyclerView>(R.id.list).adapter = FullDeviceListAdapter(devices, deviceAdapter.devices)
        dialog.findViewById<RecyclerView>(R.id.list).adapter?.notifyDataSetChanged()

        dialog.findViewById<TextView>(R.id.doneButton).setOnClickListener {
            // The complete checked set is sent, including pre-checked types, so the result
            // reflects the final state of the list and not only additions. Each device is built
            // with an empty string as its first argument and the chosen type.
            presenter.updatePilotDevices((dialog.findViewById<RecyclerView>(R.id.list).adapter as FullDeviceListAdapter).getCheckedItems().toMutableList())
            dialog.dismiss()
            presenter.profileChanged()
        }

        dialog.show()
    }

    override fun setPilotDeviceList(devices: List<VMPilotDevice>) {
        deviceAdapter = DeviceListAdapter(this, devices.toMutableList(), presenter)
        findViewById<RecyclerView>(R.id.deviceList).adapter = deviceAdapter
        findViewById<RecyclerView>(R.id.deviceList).adapter?.notifyDataSetChanged()

        // An empty list shows the placeholder and opens the section. Unlike licenses and drones,
        // the pilot is not marked incomplete.
        if (devices.isEmpty()) {
            findViewById<LinearLayout>(R.id.emptyDevice).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.deviceTab).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.emptyDevice).visibility = View.GONE
        }
    }

    override fun setEquipmentTypeList(equipment: List<VMEquipmentType>) {
        val dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)

        dialog.setContentView(R.layout.scrollable_list_dialog)
        dialog.findViewById<TextView>(R.id.titleText).text = "Type of Equipment"
        dialog.findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(this, LinearLayout.VERTICAL, false)
        // Same flow as the device dialog: owned equipment types are pre-checked, and Done sends
        // the whole checked set.
        dialog.findViewById<RecyclerView>(R.id.list).adapter = FullEquipmentListAdapter(equipment, equipmentAdapter.equipment)
        dialog.findViewById<RecyclerView>(R.id.list).adapter?.notifyDataSetChanged()

        dialog.findViewById<TextView>(R.id.doneButton).setOnClickListener {
            presenter.updatePilotEquipment((dialog.findViewById<RecyclerView>(R.id.list).adapter as FullEquipmentListAdapter).getCheckedItems().toMutableList())
            dialog.dismiss()
            presenter.profileChanged()
        }

        dialog.show()
    }

    override fun setPilotEquipmentList(equipment: List<VMPilotEquipment>) {
        // The list is handed to the adapter as it is, not copied. An empty list only opens the
        // section; there is no placeholder.
        equipmentAdapter = EquipmentListAdapter(this, equipment, presenter)
        findViewById<RecyclerView>(R.id.equipmentList).adapter = equipmentAdapter
        findViewById<RecyclerView>(R.id.equipmentList).adapter?.notifyDataSetChanged()

        if (equipment.isEmpty()) {
            findViewById<LinearLayout>(R.id.equipmentTab).visibility = View.VISIBLE
        }
    }

    /**
     * Only the field part of each pair is used to draw the orange border; the message strings are
     * ignored.
     */
    override fun onPersonalValidationFailed(fieldErrors: List<Pair<PersonalFields, String>>) {
        fieldErrors
                .map { getPersonalField(it.first) }
                .forEach { field -> field.backgroundResource = R.xml.orange_border }
    }

    /**
     * Exhaustive over PersonalFields. resetErrors relies on this to clear every personal field.
     */
    private fun getPersonalField(field: PersonalFields): EditText {
        return when (field) {
            PersonalFields.FIRST_NAME -> findViewById<EditText>(R.id.firstName)
            PersonalFields.LAST_NAME -> findViewById<EditText>(R.id.lastName)
            PersonalFields.ADDRESS -> findViewById<EditText>(R.id.address)
            PersonalFields.PHONE -> findViewById<EditText>(R.id.phone)
        }
    }

    override fun onLicenseValidationFailed(licenseIndex: Int, fieldErrors: List<Pair<LicenseFields, String>>) {
        fieldErrors.forEach {
            getLicenseField(licenseIndex, it.first)?.backgroundResource = R.xml.orange_border
        }
    }

    /**
     * EMPTY marks the placeholder whatever the index is. NUMBER takes the list's child view at
     * that index, so a row that is not laid out gives null and nothing is marked.
     */
    private fun getLicenseField(index: Int, field: LicenseFields): View? {
        return when (field) {
            LicenseFields.EMPTY -> findViewById<LinearLayout>(R.id.emptyLicense)
            LicenseFields.NUMBER -> findViewById<RecyclerView>(R.id.licenseList).getChildAt(index)?.findViewById<EditText>(R.id.licenseNumbers)
        }
    }

    override fun onDroneValidationFailed(droneIndex: Int, fieldErrors: List<Pair<DroneFields, String>>) {
        // Indices beyond the current drone list are ignored, for example when validation refers to
        // a list that has since changed.
        if (droneIndex >= droneAdapter.itemCount)
            return

        fieldErrors.forEach {
            getDroneField(droneIndex, it.first)?.backgroundResource = R.xml.orange_border
        }
    }

    private fun getDroneField(index: Int, field: DroneFields): View? {
        return when (field) {
            DroneFields.EMPTY -> findViewById<LinearLayout>(R.id.emptyDrone)

            // A camera error outlines the drone's whole row view, not a single field.
            DroneFields.CAMERAS -> findViewById<RecyclerView>(R.id.droneList)?.getChildAt(index)
        }
    }

    /**
     * A device error only shows the empty-device placeholder; no field gets a border.
     */
    override fun onDeviceValidationFailed() {
        findViewById<LinearLayout>(R.id.emptyDevice).visibility = View.VISIBLE
    }

    /**
     * Personal fields, address2 and miles are set back to transparent. The license and drone rows
     * are redrawn by their adapters instead of being cleared field by field. The street number
     * error text and the placeholders are not touched here.
     */
    override fun resetErrors() {
        PersonalFields.values().forEach {
            val field = getPersonalField(it)
            field.backgroundResource = R.color.transparent
        }
        findViewById<EditText>(R.id.address2).backgroundResource = R.color.transparent
        licenseAdapter?.notifyDataSetChanged()
        droneAdapter.notifyDataSetChanged()
        findViewById<EditText>(R.id.milesWillingToTravel).backgroundResource = R.color.transparent
    }

    /**
     * A null address opens the editor with an empty string. The chosen address goes to
     * updatePilotAddress.
     */
    override fun openEditAddress(pilot: VMPilot) {
        EditAddressView(
                this@EditProfileActivity,
                pilot.address ?: "",
                { newAddress -> presenter.updatePilotAddress(newAddress) },
                EditAddressViewInterface.LOCATION_TYPE.ADDRESS
        ).show()
    }

    /**
     * Refills the whole form through setPilot, which can mark missing fields again. The address
     * border and street number error are cleared only when both address and street number are
     * present. address2 is cleared when streetInfo is present.
     */
    override fun setNewAddress(pilot: VMPilot) {
        setPilot(pilot)
        if(!pilot.address.isNullOrBlank() && !pilot.streetNumber.isNullOrBlank()) {
            findViewById<EditText>(R.id.address).backgroundResource = R.color.transparent
            findViewById<TextView>(R.id.streetNumberError).visibility = View.GONE
        }
        if(!pilot.streetInfo.isNullOrBlank()) {
            findViewById<EditText>(R.id.address2).backgroundResource = R.color.transparent
        }
    }

    override fun getProgressOverlayLayout(): View {
        return findViewById<FrameLayout>(R.id.progress_overlay)
    }

    // Selection list adapters used by the "Type of ..." popups
    abstract class FullListAdapter<T, V>(private val list: List<T>) : RecyclerView.Adapter<FullListAdapter.BindingHolder>() {
        /**
         * One flag per row, sized to the list at construction. The list must keep the same length
         * while the adapter is in use.
         */
        internal var checkedItems: BooleanArray = BooleanArray(list.size)

        /**
         * Checks the rows whose item is already selected; subclasses call it once, when the list
         * is made, so rows never drawn keep their check and an unchecked one stays unchecked.
         */
        protected fun checkSelected(isSelected: (T) -> Boolean) {
            list.forEachIndexed { position, item ->
                if (isSelected(item))
                    checkedItems[position] = true
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, type: Int): BindingHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.scrollable_list_dialog_item, parent, false)
            return BindingHolder(view)
        }

        /**
         * Views are recycled, so each bind restores the checkbox from checkedItems. A tap on the
         * row flips both the box and its flag. A tap on the box lets the box toggle itself, and
         * its listener then copies the new state into the flag.
         */
        override fun onBindViewHolder(holder: BindingHolder, position: Int) {
            holder.itemView.findViewById<TextView>(R.id.listItemText).text = getText(position)
            holder.itemView.findViewById<CheckBox>(R.id.listItemCheck).isChecked = checkedItems[position]
            holder.itemView.setOnClickListener {
                val checked = holder.itemView.findViewById<CheckBox>(R.id.listItemCheck).isChecked
                holder.itemView.findViewById<CheckBox>(R.id.listItemCheck).isChecked = !checked
                checkedItems[position] = !checked
            }
            holder.itemView.findViewById<CheckBox>(R.id.listItemCheck).setOnClickListener {
                checkedItems[position] = holder.itemView.findViewById<CheckBox>(R.id.listItemCheck).isChecked
            }
        }

        override fun getItemCount(): Int {
            return list.size
        }

        /**
         * Keeps list order. Example: options [A, B, C] with flags [true, false, true] give
         * [makePilotItem(A), makePilotItem(C)].
         */
        fun getCheckedItems(): List<V> = list
                .filter { checkedItems[list.indexOf(it)] }
                .map { makePilotItem(it) }

        abstract fun getText(position: Int): String
        abstract fun makePilotItem(type: T): V

        class BindingHolder(v: View) : RecyclerView.ViewHolder(v)
    }

    /**
     * Nothing is pre-checked here, because held license types are removed from the list before
     * this adapter is built. A null name shows as empty text.
     */
    class FullCertListAdapter(private val certs: List<VMCertificationType>) : FullListAdapter<VMCertificationType, VMPilotCertification>(certs) {

        override fun getText(position: Int): String {
            return certs[position].name.orEmpty()
        }

        override fun makePilotItem(type: VMCertificationType): VMPilotCertification {
            val newPilotCert = VMPilotCertification()
            newPilotCert.license = type
            return newPilotCert
        }
    }

    /**
     * Like the license adapter: no pre-check, and a null name shows as empty text.
     */
    class FullDroneListAdapter(private val drones: List<VMDroneType>) : FullListAdapter<VMDroneType, VMDrone>(drones) {

        override fun getText(position: Int): String {
            return drones[position].name.orEmpty()
        }

        override fun makePilotItem(type: VMDroneType): VMDrone {
            val drone = VMDrone()
            drone.droneType = type
            return drone
        }
    }

    class DroneCameraListAdapter(
            private val cameras: List<VMDroneCamera>,
            private val selectedCameras: List<VMDroneCamera>
    ) : FullListAdapter<VMDroneCamera, VMDroneCamera>(cameras) {

        /**
         * Cameras the drone already has are marked checked.
         */
        init {
            checkSelected { selectedCameras.contains(it) }
        }

        override fun getText(position: Int): String {
            return cameras[position].name
        }

        /**
         * Cameras are returned as the same objects, so the drone receives the offered camera
         * instances.
         */
        override fun makePilotItem(type: VMDroneCamera): VMDroneCamera {
            return type
        }
    }

    class FullDeviceListAdapter(
            private val deviceTypes: List<VMDeviceType>,
            private val selectedDevices: List<VMPilotDevice>
    ) : FullListAdapter<VMDeviceType, VMPilotDevice>(deviceTypes) {

        /**
         * Device types the pilot already has are pre-checked by comparing each selected device's
         * type with the row's type.
         */
        init {
            val ownedTypes = selectedDevices.map { it.deviceType }
            checkSelected { ownedTypes.contains(it) }
        }

        override fun getText(position: Int): String {
            return deviceTypes[position].name
        }

        override fun makePilotItem(type: VMDeviceType): VMPilotDevice {
            return VMPilotDevice("", type)
        }
    }

    class FullEquipmentListAdapter(
            private val equipment: List<VMEquipmentType>,
            private val selectedEquipment: List<VMPilotEquipment>
    ) : FullListAdapter<VMEquipmentType, VMPilotEquipment>(equipment) {

        /**
         * Pre-checks rows whose equipment type matches an item the pilot already has.
         */
        init {
            val ownedTypes = selectedEquipment.map { it.equipmentType }
            checkSelected { ownedTypes.contains(it) }
        }

        override fun getText(position: Int): String {
            return equipment[position].name
        }

        override fun makePilotItem(type: VMEquipmentType): VMPilotEquipment {
            // Built with an empty string as its first argument and the chosen type.
            return VMPilotEquipment("", type)
        }
    }

    /**
     * The callback runs only on Yes. No, or cancelling the dialog, leaves the item in place.
     */
    override fun confirmListItemRemoval(callback: () -> Unit) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Delete This?")
        builder.setMessage("If you delete, you'll have to start from scratch.  Still want to delete?")
        builder.setPositiveButton("Yes") { _, _ -> callback() }
        builder.setNegativeButton("No") { dialog, _ -> dialog.dismiss() }
        val alert = builder.create()
        alert.show()
    }

    /**
     * A valid profile gets a warning that unsaved changes will be lost. An invalid one gets a
     * choice between fixing it and leaving. In both cases overrideCallback runs only from the
     * positive button.
     */
    override fun showSpeedbump(overrideCallback : () -> Unit) {
        if(presenter.validate()) {
            openExitOrSaveDialog(overrideCallback)
        } else {
            openExitOrFixDialog(overrideCallback)
        }
    }

    private fun openExitOrSaveDialog(overrideCallback : () -> Unit) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Wait!")
        builder.setMessage("If you exit before tapping \"save\", all changes will be lost")
        builder.setPositiveButton("Ok") { _, _ -> overrideCallback() }
        builder.setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
        val alert = builder.create()
        alert.show()
    }

    private fun openExitOrFixDialog(overrideCallback : () -> Unit) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Your profile has invalid fields.  Would you like to fix them or discard changes and leave?")
        builder.setPositiveButton("Leave") { _, _ -> overrideCallback() }
        builder.setNegativeButton("Fix") { dialog, _ -> dialog.dismiss() }
        val alert = builder.create()
        alert.show()
    }

    /**
     * Shows or hides the training opt-in block. The visibility is controlled only by these two
     * calls.
     */
    override fun showTrainingOptIn() {
        findViewById<LinearLayout>(R.id.trainingOptInContainer).visibility = View.VISIBLE
    }

    override fun hideTrainingOptIn() {
        findViewById<LinearLayout>(R.id.trainingOptInContainer).visibility = View.GONE
    }
}
