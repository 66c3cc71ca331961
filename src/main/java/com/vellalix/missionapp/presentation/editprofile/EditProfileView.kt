/*
 * Contract the edit-profile screen offers its presenter. Setter methods push the pilot, the
 * pilot's drones, certifications, devices and equipment, and the selectable type lists into the
 * view. Validation callbacks report errors as field and message pairs. Dialog methods take
 * callbacks for the view to run on the user's choice.
 */
package com.vellalix.missionapp.presentation.editprofile

import com.vellalix.missionapp.CameraProvider
import com.vellalix.missionapp.presentation.BaseView
import com.vellalix.missionapp.presentation.vmmodels.VMCertificationType
import com.vellalix.missionapp.presentation.vmmodels.VMDeviceType
import com.vellalix.missionapp.presentation.vmmodels.VMDrone
import com.vellalix.missionapp.presentation.vmmodels.VMDroneType
import com.vellalix.missionapp.presentation.vmmodels.VMEquipmentType
import com.vellalix.missionapp.presentation.vmmodels.VMPilot
import com.vellalix.missionapp.presentation.vmmodels.VMPilotCertification
import com.vellalix.missionapp.presentation.vmmodels.VMPilotDevice
import com.vellalix.missionapp.presentation.vmmodels.VMPilotEquipment

interface EditProfileView : BaseView, CameraProvider {
    fun setProfilePicture(pilot: VMPilot)
    fun setPilot(pilot: VMPilot)
    fun setPilotDroneList(newDrones: List<VMDrone>)
    fun setPilotDroneCameraList(drone: VMDrone)
    fun onPersonalValidationFailed(fieldErrors: List<Pair<PersonalFields, String>>)
    /**
     * droneIndex and licenseIndex pick the failing entry in the pilot's drone or license list, and
     * each pair couples a field with its error message.
     */
    fun onDroneValidationFailed(droneIndex: Int, fieldErrors: List<Pair<DroneFields, String>>)
    fun onLicenseValidationFailed(licenseIndex: Int, fieldErrors: List<Pair<LicenseFields, String>>)
    /**
     * Unlike the other validation callbacks, this one carries no index or field detail.
     */
    fun onDeviceValidationFailed()
    fun resetErrors()
    fun setPilotCertList(newCerts: List<VMPilotCertification>)
    fun setPilotDeviceList(devices: List<VMPilotDevice>)
    fun setPilotEquipmentList(equipment: List<VMPilotEquipment>)
    fun setCertificationTypeList(certs: List<VMCertificationType>)
    fun setEquipmentTypeList(equipment: List<VMEquipmentType>)
    fun setDeviceTypeList(devices: List<VMDeviceType>)
    fun setDroneTypeList(drones: List<VMDroneType>)
    /**
     * callback performs the removal and is meant to run only if the user confirms.
     */
    fun confirmListItemRemoval(callback: () -> Unit)
    fun openEditAddress(pilot: VMPilot)
    fun setNewAddress(pilot: VMPilot)
    /**
     * overrideCallback is the action to run if the user chooses to go on past the warning.
     */
    fun showSpeedbump(overrideCallback: () -> Unit)

    fun showTrainingOptIn()
    fun hideTrainingOptIn()
}
