/*
 * Edits a pilot profile: it loads the pilot, their certifications, drones, devices and equipment
 * through the use cases, keeps working copies that the view edits, and writes them all back on
 * save. attachView reuses a cached pilot if one is present and otherwise loads it;
 * onAccountSuccess then starts the list loads. saveAccount validates the REQUIRED section first,
 * then updates the pilot. On success it starts separate saves for certs, drones, devices and
 * equipment, including the deletions queued in deletedCerts and deletedDrones. All requests share
 * one progress counter, so the loader stays up until the last request in flight ends.
 */
package com.vellalix.missionapp.presentation.editprofile

import com.vellalix.missionapp.CameraManager
import com.vellalix.missionapp.CameraProvider
import com.vellalix.missionapp.domain.models.DomainDrone
import com.vellalix.missionapp.domain.models.DomainPilotCertification
import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase
import com.vellalix.missionapp.domain.usecases.profile.PilotCertUseCase
import com.vellalix.missionapp.domain.usecases.profile.PilotDeviceUseCase
import com.vellalix.missionapp.domain.usecases.profile.PilotDroneUseCase
import com.vellalix.missionapp.domain.usecases.profile.PilotEquipmentListUseCase
import com.vellalix.missionapp.domain.usecases.profile.PilotUseCases
import com.vellalix.missionapp.presentation.BasePresenter
import com.vellalix.missionapp.presentation.PresentationConverter
import com.vellalix.missionapp.presentation.vmmodels.VMCertificationType
import com.vellalix.missionapp.presentation.vmmodels.VMDrone
import com.vellalix.missionapp.presentation.vmmodels.VMDroneType
import com.vellalix.missionapp.presentation.vmmodels.VMEquipmentType
import com.vellalix.missionapp.presentation.vmmodels.VMDeviceType
import com.vellalix.missionapp.presentation.vmmodels.VMLocation
import com.vellalix.missionapp.presentation.vmmodels.VMPilot
import com.vellalix.missionapp.presentation.vmmodels.VMPilotCertification
import com.vellalix.missionapp.presentation.vmmodels.VMPilotDevice
import com.vellalix.missionapp.presentation.vmmodels.VMPilotEquipment
import com.vellalix.missionapp.util.ValidationUtils

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.io.File
import java.util.LinkedList

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

/**
 * Singleton scope shares one instance across view attachments, which is why attachView can reuse a
 * pilot and certs loaded earlier.
 */
@Singleton
class EditProfilePresenter @Inject constructor(
    private val cameraManager: CameraManager,
    private val pilotUseCases : PilotUseCases,
    private val pilotCertUseCase: PilotCertUseCase,
    private val pilotDroneUseCase: PilotDroneUseCase,
    private val pilotDeviceUseCase: PilotDeviceUseCase,
    private val pilotEquipmentListUseCase: PilotEquipmentListUseCase,
    navigationUseCase: NavigationUseCase
) :BasePresenter<EditProfileView>(navigationUseCase) {
    /**
     * Request id passed to cameraManager.takePhoto so the profile photo request can be told apart
     * from the license photo request below.
     */
    private val TAKE_PROFILE_PHOTO_ID = 0

    private val TAKE_LICENSE_PHOTO_ID = 1

    /**
     * Starts true; only pilotIncomplete sets it false, and a successful save sets it back, which
     * is how onPilotSaveSuccess detects the first completion.
     */
    private var pilotComplete = true

    /**
     * Keeps the training opt-in prompt in step with the flag: shown when incomplete, hidden when
     * complete.
     */
    private fun setPilotComplete(complete : Boolean){
        if(!complete){
            view?.showTrainingOptIn()
        }else{
            view?.hideTrainingOptIn()
        }

        pilotComplete = complete
    }

    /**
     * Working copy of the pilot being edited; null until loadAccount succeeds and reset to null
     * when backPressed leaves. Address and photo edits change this object in place.
     */
    internal var pilot: VMPilot? = null

    /**
     * Certifications shown in the list; new and edited ones are saved from here, and server ids
     * are written back into these same objects.
     */
    internal var certs: MutableList<VMPilotCertification> = ArrayList()

    /**
     * Certs removed by the user, held until the next save so their server records can be deleted.
     */
    private val deletedCerts: MutableList<VMPilotCertification> = LinkedList()

    internal var drones: MutableList<VMDrone> = ArrayList()

    /**
     * Null until the pilot's devices load; while null, deleting, saving and validateDevices all
     * leave devices alone.
     */
    internal var devices : MutableList<VMPilotDevice>? = null

    internal var equipment : MutableList<VMPilotEquipment>? = null
    
    /**
     * Set by device edits so that a successful save tracks an Updated Devices event only when the
     * user changed something.
     */
    private var areDevicesUpdated = false

    private var isEquipmentUpdated = false

    private var deletedDrones: MutableList<VMDrone> = LinkedList()

    /**
     * Set by any edit through profileChanged and cleared by a successful pilot save or a confirmed
     * speedbump; backPressed reads it to decide whether to warn.
     */
    private var hasChanged = false

    /**
     * Requests in flight, raised on subscribe and lowered on terminate; the shared loader hides
     * only when it reaches zero or below.
     */
    private var numProcessesGoing = 0


    /**
     * Messages used by the validator enums and shown by validateAllFields.
     */
    companion object Errors {

        val EMPTY_FIELD_ERROR: String = "This field is required"

        val MISSING_FIELDS_MESSAGE: String = "Please complete missing fields above to continue"
        val LICENSE_ERROR = "License information incomplete"
        val DRONE_ERROR = "Drone must have a camera"
        val PHONE_ERROR = "Please enter a valid phone number"
    }

    /**
     * Each rule pairs a predicate with the message reported when it fails. PHONE accepts an empty
     * string or a number ValidationUtils accepts, but rejects null: "" passes, null fails.
     */
    enum class Validator(val isValid: (String?) -> Boolean, val error: String) {
        NOT_EMPTY({ !it.isNullOrBlank() }, Errors.EMPTY_FIELD_ERROR),
        PHONE({ it != null && (ValidationUtils.isPhoneNumberValid(it) || it.isEmpty()) }, Errors.PHONE_ERROR)
    }

    /**
     * Same shape as Validator but for whole lists, used to require at least one cert or drone.
     */
    enum class ListValidator(val isValid: (List<Any?>) -> Boolean, val error: String) {
        NOT_EMPTY({ it.isNotEmpty() }, Errors.EMPTY_FIELD_ERROR)
    }

    /**
     * A pilot cached from an earlier attachment is pushed again to the new view without a request;
     * otherwise it is fetched.
     */
    override fun attachView(v: EditProfileView) {
        super.attachView(v)
        pilot?.let { onAccountSuccess(it) } ?: loadAccount()
    }

    /**
     * Only the drone lists are cleared here; the pilot and certs survive for the next attachment,
     * and onAccountSuccess reloads drones.
     */
    override fun detachView(v: EditProfileView) {
        drones.clear()
        deletedDrones.clear()
        super.detachView(v)
    }
    /**
     * Results come back on the main thread because the callbacks touch the view; showProgress and
     * hideProgress bracket the request for the shared loader.
     */
    private fun loadAccount() {
        pilotUseCases.loadPilot()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showProgress() }
                .doAfterTerminate { hideProgress() }
                .subscribe({ account ->
                    onAccountSuccess(PresentationConverter.toVMPilot(account))
                }, { e ->
                    showError(e)
                })
    }

    /**
     * Certs are fetched only when none are held, so certs edited before a reattach are shown
     * rather than overwritten; drones, devices and equipment are always reloaded.
     */
    private fun onAccountSuccess(pilot: VMPilot) {
        this.pilot = pilot
        view?.setPilot(pilot)

        if (certs.isEmpty()) {
            loadPilotCertification()
        } else {
            onPilotCertSuccess(certs)
        }

        loadPilotDroneList()

        loadPilotDeviceList()

        loadPilotEquipmentList()

        // Shows the opt-in prompt again on a newly attached view, since setPilotComplete(false)
        // only reached the view present at that time.
        if(!pilotComplete) view?.showTrainingOptIn()
    }

    /**
     * Does nothing when no pilot is loaded. Validation with messages runs before any request, and
     * a failure sends nothing.
     */
    internal fun saveAccount() {
        pilot?.let { pilot ->
            if (!validateAllFields(true, ProfileValidationSections.REQUIRED)) return
            // hasChanged is cleared only after the server accepts the pilot, so a failed save
            // still brings up the speedbump on back.
            pilotUseCases.updatePilotProfile(PresentationConverter.toDomainPilot(pilot))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showProgress() }
                .doAfterTerminate { hideProgress() }
                .doOnSuccess { hasChanged = false }
                .subscribe({ account ->
                    onPilotSaveSuccess(PresentationConverter.toVMPilot(account))
                }, { e ->
                    showError(e)
                })
        }
    }

    /**
     * The list saves start only after the pilot itself is saved, and each runs on its own, so one
     * list can fail while the others succeed.
     */
    internal fun onPilotSaveSuccess(pilot: VMPilot) {
        // remembered before the flag is set, so the completion can be tracked
        val wasComplete = pilotComplete
        this.pilot = pilot
        view?.setPilot(pilot)
        savePilotCertList()
        savePilotDroneList()
        savePilotDeviceList()
        savePilotEquipmentList()
        setPilotComplete(true)
        Timber.i("Pilot Saved")

        setPilotComplete(true)

        // Completed Profile is tracked only on a save that moves the pilot from incomplete to
        // complete.
        if (!wasComplete) trackingUseCase.trackEvent("Completed Profile")
    }

    /**
     * Loads the certification types the user can pick from, for the view's selector; the pilot's
     * own certs are not touched.
     */
    internal fun loadCertificationList() {
        pilotCertUseCase.loadCertificationList()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showProgress() }
            .doAfterTerminate { hideProgress() }
            .subscribe({ list ->
                onCertificationSuccess(list.map { PresentationConverter.toVMCertificationType(it) })
            }, { error ->
                showError(error)
            })
    }

    private fun onCertificationSuccess(certs: List<VMCertificationType>) {
        view?.setCertificationTypeList(certs.toMutableList())
    }

    internal fun loadPilotCertification() {
        pilotCertUseCase.getPilotCertificationList()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showProgress() }
            .doAfterTerminate { hideProgress() }
            .subscribe({ list ->
                onPilotCertSuccess(list.map {
                    PresentationConverter.toVMCertification(it)
                }.toMutableList())
            }, { error ->
                showError(error)
            })
    }

    /**
     * The view receives the list before this.certs is replaced.
     */
    private fun onPilotCertSuccess(certs: List<VMPilotCertification>) {
        view?.setPilotCertList(certs)
        // copy first, the given list may be this.certs itself
        val newCerts = certs.toList()
        this.certs.clear()
        this.certs.addAll(newCerts)
    }

    /**
     * Added certs are sent on the next save, through addPilotCert or updatePilotCert according to
     * isNewCertification.
     */
    internal fun addPilotCerts(newCerts: List<VMPilotCertification>) {
        certs.addAll(newCerts)
        view?.setPilotCertList(certs)
    }

    /**
     * Moves the cert from the working list into the delete queue; nothing is sent until
     * savePilotCertList runs.
     */
    internal fun deletePilotCert(cert: VMPilotCertification) {
        certs.remove(cert)
        deletedCerts.add(cert)
        profileChanged()
    }

    /**
     * Returns early when there is nothing to add, update or delete. Each cert goes out as its own
     * request.
     */
    private fun savePilotCertList() {
        if (certs.isEmpty() && deletedCerts.isEmpty()) return


        for (cert in certs) {
            val saveCert: Single<DomainPilotCertification>
            // Certs for which isNewCertification is false are updated; the others are tracked as
            // Added License and sent to addPilotCert.
            if (!cert.isNewCertification()) {
                saveCert = pilotCertUseCase.updatePilotCert(PresentationConverter.toDomainCertification(cert))
            } else {
                trackingUseCase.trackEvent("Added License")
                saveCert = pilotCertUseCase.addPilotCert(PresentationConverter.toDomainCertification(cert))
            }
            saveCert
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showProgress() }
                .doAfterTerminate { hideProgress() }
                .subscribe({ certification ->
                    onCertSaveSuccess(cert, PresentationConverter.toVMCertification(certification))
                }, { error ->
                    showError(error)
                })
        }

        // Only certs for which isNewCertification is false are deleted on the server; the others
        // are just dropped.
        for (cert in deletedCerts) {
            if (!cert.isNewCertification()) {
                pilotCertUseCase.deletePilotCert(PresentationConverter.toDomainCertification(cert))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { showProgress() }
                    .doAfterTerminate { hideProgress() }
                    .subscribe({ onCertSaveSuccess(cert) }, { error -> showError(error) })
            }
        }
        // The queue is emptied once the deletes are issued, not when they complete.
        deletedCerts.clear()
    }

    /**
     * Writes the id returned by the server into the object held in certs; a delete success passes
     * no newCert and only logs.
     */
    private fun onCertSaveSuccess(cert: VMPilotCertification, newCert: VMPilotCertification? = null) {
        if (newCert != null) {
            cert.id = newCert.id
        }
        Timber.i("Certs Saved")
    }

    /**
     * Loads the available drone types for the picker and returns the subscription to the caller.
     */
    internal fun loadDroneList(): Disposable {
        return pilotDroneUseCase.loadDroneTypes()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showProgress() }
            .doAfterTerminate { hideProgress() }
            .subscribe({ list ->
                onDroneListSuccess(list.map { PresentationConverter.toVMDroneType(it) })
            }, { error ->
                showError(error)
            })
    }

    private fun onDroneListSuccess(drones: List<VMDroneType>) {
        view?.setDroneTypeList(drones.toMutableList())
    }

    internal fun addPilotDrones(newDrones: List<VMDrone>) {
        drones.addAll(newDrones)
        view?.setPilotDroneList(drones)
    }

    /**
     * Fetches the pilot's own drones, as opposed to the drone types loaded by loadDroneList.
     */
    private fun loadPilotDroneList(): Disposable {
        return pilotDroneUseCase.getPilotDroneList()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showProgress() }
            .doAfterTerminate { hideProgress() }
            .subscribe({ list ->
                onPilotDroneSuccess(list.map {
                    PresentationConverter.toVMDrone(it)
                }.toMutableList())
            }, { error ->
                showError(error)
            })
    }

    /**
     * Gives the view its own copy, then refills the working list in place so that this.drones
     * stays the same list object.
     */
    private fun onPilotDroneSuccess(drones: List<VMDrone>) {
        view?.setPilotDroneList(drones.toMutableList())
        this.drones.clear()
        this.drones.addAll(drones)
    }

    internal fun openDroneCameraList(drone: VMDrone) {
        view?.setPilotDroneCameraList(drone)
    }

    /**
     * Same queue-and-defer pattern as deletePilotCert.
     */
    internal fun deleteDrone(drone : VMDrone){
        drones.remove(drone)
        deletedDrones.add(drone)
        profileChanged()
    }

    /**
     * New drones are always added. An existing drone is updated only when its type's stockCameras
     * list is empty; one whose type lists stock cameras, or that has no droneType (null compared
     * with true is false), gets no request and is skipped.
     */
    private fun savePilotDroneList() {
        if (drones.isEmpty() && deletedDrones.isEmpty()) return

        for (drone in drones) {
            var savedDrone: Single<DomainDrone>? = null
            if (drone.isNewDrone()) {
                trackingUseCase.trackEvent("Added Drone")
                savedDrone = pilotDroneUseCase.addPilotDrone(PresentationConverter.toDomainDrone(drone))
            } else if (drone.droneType?.stockCameras?.isEmpty() == true) {
                savedDrone = pilotDroneUseCase.updatePilotDrone(PresentationConverter.toDomainDrone(drone))
            }
            savedDrone?.let {
                it.observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { showProgress() }
                        .doAfterTerminate { hideProgress() }
                        .subscribe({ newDrone ->
                            onDroneSaveSuccess(drone, PresentationConverter.toVMDrone(newDrone))
                        }, { error ->
                            showError(error)
                        })
            }
        }

        // As with certs, only drones for which isNewDrone is false are deleted on the server.
        for (drone in deletedDrones) {
            if(!drone.isNewDrone()){
                pilotDroneUseCase.deletePilotDrone(PresentationConverter.toDomainDrone(drone))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { showProgress() }
                        .doAfterTerminate { hideProgress() }
                        .subscribe({
                            onDroneSaveSuccess(drone)
                            deletedDrones.remove(drone)
                        }, { error ->
                            showError(error)
                        })

            }
        }
        // The queue is emptied as soon as the deletes are issued.
        deletedDrones.clear()
    }

    /**
     * Copies the id returned by the server onto the drone object held in drones; a delete success
     * passes none.
     */
    private fun onDroneSaveSuccess(drone : VMDrone, newDrone: VMDrone? = null){
        if(newDrone != null) drone.id = newDrone.id
        Timber.i("Drones Saved")
    }

    /**
     * Device types are converted before switching to the main thread, so only view work runs
     * there.
     */
    internal fun loadDeviceList(): Disposable{
        return pilotDeviceUseCase.getDeviceList()
                .map { list ->
                    list.map { PresentationConverter.toVMDeviceType(it) }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showProgress() }
                .doAfterTerminate { hideProgress() }
                .subscribe({ list ->
                    onDeviceListLoadSuccess(list.toMutableList())
                }, { error -> showError(error) })
    }

    private fun onDeviceListLoadSuccess(deviceTypes : List<VMDeviceType>){
        view?.setDeviceTypeList(deviceTypes)
    }

    /**
     * Returns null without a request when no pilot is loaded.
     */
    private fun loadPilotDeviceList(): Disposable? {
        return pilot?.let {
            pilotDeviceUseCase.getPilotDeviceList()
                    .map { list ->
                        list.map { PresentationConverter.toVMPilotDevice(it) }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { showProgress() }
                    .doAfterTerminate { hideProgress() }
                    .subscribe({ list ->
                        onPilotDeviceListLoadSuccess(list.toMutableList())
                    }, { error -> showError(error) })
        }
    }

    /**
     * Stores the same list instance that was passed to the view, so later removals change that
     * object.
     */
    private fun onPilotDeviceListLoadSuccess(devices : MutableList<VMPilotDevice>) {
        view?.setPilotDeviceList(devices)
        this.devices = devices
    }

    /**
     * Replaces the whole device list from the editor and sets the flag that makes the next
     * successful save track an event.
     */
    internal fun updatePilotDevices(newDevices : MutableList<VMPilotDevice>){
        devices = newDevices
        view?.setPilotDeviceList(newDevices)
        areDevicesUpdated = true
    }

    /**
     * Ignored when devices have not loaded.
     */
    internal fun deletePilotDevice(device : VMPilotDevice){
        devices?.let {deviceList ->
            deviceList.remove(device)
            view?.setPilotDeviceList(deviceList)
            areDevicesUpdated = true
        }
    }

    /**
     * Unlike certs and drones, devices go out as one full list in a single request whenever the
     * list has loaded, even if it is unchanged.
     */
    private fun savePilotDeviceList(){
        devices?.let { deviceList ->
            pilotDeviceUseCase.updatePilotDevices(deviceList.map { PresentationConverter.toDomainPilotDevice(it) })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { showProgress() }
                    .doAfterTerminate { hideProgress() }
                    .subscribe({
                        onDeviceSaveSuccess()
                    }, { error ->
                        showError(error)
                    })
        }
    }

    /**
     * The flag is reset after a successful save, so the next save tracks only if devices are
     * changed again.
     */
    private fun onDeviceSaveSuccess(){
        if(areDevicesUpdated) trackingUseCase.trackEvent("Updated Devices")
        areDevicesUpdated = false
    }

    /**
     * Same shape as loadDeviceList, for equipment types.
     */
    internal fun loadEquipmentList(): Disposable{
        return pilotEquipmentListUseCase.getEquipmentList()
                .map { list ->
                    list.map { PresentationConverter.toVMEquipmentType(it) }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showProgress() }
                .doAfterTerminate { hideProgress() }
                .subscribe({ list ->
                    onEquipmentListLoadSuccess(list.toMutableList())
                }, { error ->
                    showError(error)
                })
    }

    private fun onEquipmentListLoadSuccess(equipment : List<VMEquipmentType>){
        view?.setEquipmentTypeList(equipment)
    }

    /**
     * Returns null without a request when no pilot is loaded.
     */
    internal fun loadPilotEquipmentList() : Disposable?{
        return pilot?.let { pilot ->
            pilotEquipmentListUseCase.getPilotEquipmentList()
                    .map { list ->
                        list.map { PresentationConverter.toVMPilotEquipment(it) }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { showProgress() }
                    .doAfterTerminate { hideProgress() }
                    .subscribe({ list ->
                        onPilotEquipmentListLoadSuccess(list.toMutableList())
                    }, { error ->
                        showError(error)
                    })
        }
    }

    /**
     * Keeps the loaded list as the working copy that the update, delete and save methods use.
     */
    private fun onPilotEquipmentListLoadSuccess(equipment : MutableList<VMPilotEquipment>) {
        this.equipment = equipment
        view?.setPilotEquipmentList(equipment)
    }

    /**
     * Replaces the whole equipment list and sets the flag that makes the next successful save
     * track Updated Equipment.
     */
    internal fun updatePilotEquipment(newEquipment : MutableList<VMPilotEquipment>){
        equipment = newEquipment
        view?.setPilotEquipmentList(newEquipment)
        isEquipmentUpdated = true
    }

    /**
     * Ignored when equipment has not loaded.
     */
    internal fun deletePilotEquipment(equipment : VMPilotEquipment){
        this.equipment?.let {
            it.remove(equipment)
            view?.setPilotEquipmentList(it)
            isEquipmentUpdated = true
        }
    }

    /**
     * Sends the whole equipment list in one request, like devices.
     */
    private fun savePilotEquipmentList(){
        equipment?.let { equipment ->
            pilotEquipmentListUseCase.updatePilotEquipmentList(equipment.map { PresentationConverter.toDomainPilotEquipment(it) })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { showProgress() }
                    .doAfterTerminate { hideProgress() }
                    .subscribe({
                        onSaveEquipmentSuccess()
                    }, { error ->
                        showError(error)
                    })
        }
    }

    /**
     * Tracks only when the list was edited since the last successful save, then resets the flag.
     */
    private fun onSaveEquipmentSuccess(){
        if(isEquipmentUpdated){
            trackingUseCase.trackEvent("Updated Equipment")
        }
        isEquipmentUpdated = false
    }

    /**
     * Starts a capture only when a view is attached; the view is cast to CameraProvider, and
     * callback is passed through to cameraManager.
     */
    internal fun takeProfilePhoto(callback: (File) -> Unit){
        view?.let {
            cameraManager.takePhoto(TAKE_PROFILE_PHOTO_ID, callback, it as CameraProvider)
        }
    }

    /**
     * Same as takeProfilePhoto with the license request id.
     */
    internal fun takeLicensePhoto(callback: (File) -> Unit){
        view?.let {
            cameraManager.takePhoto(TAKE_LICENSE_PHOTO_ID, callback, it as CameraProvider)
        }
    }

    /**
     * Passes callback through to the view unchanged.
     */
    internal fun confirmListItemRemoval(callback: () -> Unit){
        view?.confirmListItemRemoval(callback)
    }

    /**
     * Only stores the file on the pilot, marks a change and refreshes the view; no request is made
     * here.
     */
    internal fun saveProfilePicture(image: File) {
        pilot?.let { pilot ->
            pilot.profilePictureFile = image
            profileChanged()
            view?.setProfilePicture(pilot)
        }
    }

    /**
     * Only sets the file on the certification object and marks a change; nothing is sent here.
     */
    internal fun saveCertificationPhoto(certification: VMPilotCertification, file: File) {
        certification.imageFile = file
        profileChanged()
    }

    /**
     * Paired with hideProgress through doOnSubscribe and doAfterTerminate; with three saves in
     * flight, for example, the count goes to 3 and the loader stays until the third ends.
     */
    private fun showProgress() {
        numProcessesGoing++
        showLoader()
    }

    /**
     * The <= 0 test still hides the loader if the count falls below zero.
     */
    private fun hideProgress() {
        numProcessesGoing--
        if (numProcessesGoing <= 0) {
            hideLoader()
        }
    }

    internal fun profileChanged(){
        hasChanged = true
    }

    /**
     * Marks the pilot incomplete and shows the opt-in; the next successful save then tracks
     * Completed Profile.
     */
    internal fun pilotIncomplete(){
        setPilotComplete(false)
        view?.let { it.showTrainingOptIn() }
    }

    /**
     * With unsaved changes, the speedbump callback clears hasChanged and calls this again, which
     * then takes the navigate-back branch. Leaving drops the cached pilot and certs, so the next
     * attach reloads them.
     */
    internal fun backPressed(){
        if (hasChanged) {
            view?.showSpeedbump{
                hasChanged = false
                backPressed()
            }
        }else{
            navigateBack()
            pilot = null
            certs.clear()
            deletedCerts.clear()
        }

    }

    /**
     * Returns null and opens nothing when no pilot is loaded.
     */
    internal fun goToEditAddress() = pilot?.let { view?.openEditAddress(it) }

    /**
     * Copies every location field onto the working pilot; latitude and longitude are stored as
     * strings through toString.
     */
    internal fun updatePilotAddress(location: VMLocation){
        pilot?.let {
            it.streetNumber = location.streetNumber
            it.streetInfo = location.streetInfo
            it.address = location.address
            it.city = location.city
            it.state = location.state
            it.country = location.country
            it.postalCode = location.postalCode
            it.latitude = location.latitude.toString()
            it.longitude = location.longitude.toString()

            profileChanged()

            view?.setNewAddress(it)

            trackingUseCase.trackEvent("Entered Address")
        }
    }

    /**
     * Same checks as saveAccount but with showErrors false, so the view still gets field failures
     * and no messages are shown.
     */
    internal fun validate(): Boolean {
        return validateAllFields(false, ProfileValidationSections.REQUIRED)

    }

    /**
     * Every validator runs each time; selected decides which failures are reported and which make
     * the result false. For example, with PERSONAL_INFORMATION and one cert with a blank number,
     * onLicenseValidationFailed(0, ...) is called but the result stays true.
     */
    private fun validateAllFields(showErrors: Boolean, selected: ProfileValidationSections): Boolean {
        view?.resetErrors()

        val personal = validateRequiredPersonalFields()
        val licenseErrors = validateLicenses()
        val licenseFields = validateLicenseFields()
        val droneErrors = validateDrones()
        val droneFields = validateDroneFields()
        val noDevices = validateDevices()

        var isValid = true

        // Personal failures reach the view only for these two sections.
        if ((selected == ProfileValidationSections.PERSONAL_INFORMATION || selected == ProfileValidationSections.REQUIRED) && !personal.isEmpty()) {
            isValid = false
            view?.onPersonalValidationFailed(personal)
            if (showErrors) {
                showMessage(Errors.MISSING_FIELDS_MESSAGE)
            }
        }

        // An empty cert list fails only the LICENSES tab, not REQUIRED: saving with zero certs
        // passes this part.
        if (selected == ProfileValidationSections.LICENSES) {
            isValid = licenseErrors.isEmpty() && isValid
        }

        // Field failures for each cert always go to the view by index; with showErrors, the
        // message is shown once per failing cert.
        for ((index, list) in licenseFields.withIndex()) {
            if (!list.isEmpty()) {

                if (selected == ProfileValidationSections.LICENSES || selected == ProfileValidationSections.REQUIRED) {
                    isValid = false
                }
                view?.onLicenseValidationFailed(index, list)
                if (showErrors) {
                    showMessage(Errors.LICENSE_ERROR)
                }

            }
        }

        // As with licenses, an empty drone list counts only for the DRONES tab.
        if (selected == ProfileValidationSections.DRONES) {
            isValid = droneErrors.isEmpty() && isValid
        }
        for ((index, list) in droneFields.withIndex()) {
            if (!list.isEmpty()) {

                if (selected == ProfileValidationSections.DRONES || selected == ProfileValidationSections.REQUIRED) {
                    isValid = false
                }
                view?.onDroneValidationFailed(index, list)
                if (showErrors) {
                    showMessage(Errors.DRONE_ERROR)
                }
            }
        }

        // Fails only when devices have loaded and are empty; a null list passes.
        if ((selected == ProfileValidationSections.DEVICES || selected == ProfileValidationSections.REQUIRED) && noDevices) {
            view?.onDeviceValidationFailed()
            if(showErrors) {
                showMessage(Errors.MISSING_FIELDS_MESSAGE)
            }
            isValid = false
        }

        return isValid
    }

    internal fun validateTabs(selected: ProfileValidationSections) : Boolean{
        return validateAllFields(false,selected)
    }

    /**
     * Returns a field and message pair for each failing personal field, or an empty list when no
     * pilot is loaded, which lets personal validation pass. ADDRESS is checked through
     * streetNumber alone.
     */
    private fun validateRequiredPersonalFields(): List<Pair<PersonalFields, String>> {
        return pilot?.let {
            listOf(
                Triple(it.firstName, PersonalFields.FIRST_NAME, Validator.NOT_EMPTY),
                Triple(it.lastName, PersonalFields.LAST_NAME, Validator.NOT_EMPTY),
                Triple(it.streetNumber, PersonalFields.ADDRESS, Validator.NOT_EMPTY),
                Triple(it.phone, PersonalFields.PHONE, Validator.PHONE)
            ).filter { !it.third.isValid(it.first) }.map { Pair(it.second, it.third.error) }
        } ?: emptyList()
    }

    /**
     * Yields a single EMPTY pair when certs is empty, otherwise an empty list.
     */
    private fun validateLicenses(): List<Pair<LicenseFields, String>> {
        return listOf(Triple(certs, LicenseFields.EMPTY, ListValidator.NOT_EMPTY))
            .filter { !it.third.isValid(it.first) }.map { Pair(it.second, it.third.error) }
    }

    /**
     * One inner list per cert in certs order, so each index matches the list position in the view;
     * certs [valid, blank number] gives [[], [(NUMBER, message)]].
     */
    private fun validateLicenseFields(): List<List<Pair<LicenseFields, String>>> {
        val results: MutableList<List<Pair<LicenseFields, String>>> = LinkedList()
        for (cert in certs) {
            results.add(listOf(Triple(cert.licenseNumber!!, LicenseFields.NUMBER, Validator.NOT_EMPTY))
                .filter { !it.third.isValid(it.first) }.map { Pair(it.second, it.third.error) })

        }
        return results
    }

    private fun validateDrones(): List<Pair<DroneFields, String>> {
        return listOf(Triple(drones, DroneFields.EMPTY, ListValidator.NOT_EMPTY))
            .filter { !it.third.isValid(it.first) }.map { Pair(it.second, it.third.error) }
    }

    /**
     * Same per-index shape; a drone whose hasCameras is false gets a CAMERAS pair with
     * DRONE_ERROR.
     */
    private fun validateDroneFields(): List<List<Pair<DroneFields, String>>> {
        val results: MutableList<List<Pair<DroneFields, String>>> = LinkedList()
        for (drone in drones) {
            results.add(listOf(Pair(drone.hasCameras(), DroneFields.CAMERAS))
                .filter { !it.first }
                .map { Pair(it.second, Errors.DRONE_ERROR)})
        }
        return results
    }

    /**
     * True only for a list that has loaded and is empty.
     */
    private fun validateDevices(): Boolean {
        return devices?.isEmpty() == true
    }

}
