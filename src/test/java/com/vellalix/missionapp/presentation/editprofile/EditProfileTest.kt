/*
 * Drives EditProfileActivity under Robolectric the way a pilot would. open() logs in, taps the
 * profile screen's edit button, builds the activity from the intent that tap started, and waits
 * for the loading overlay to hide. Tests then expand section headers, type into fields, and tick
 * catalogue items in list dialogs through pick() and listed(). save() taps save and waits for the
 * overlay again. Outcomes are checked on screen and by reloading the pilot's data through the
 * use-case getters, which query again on every read.
 */
package com.vellalix.missionapp.presentation.editprofile

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vellalix.missionapp.PILOT_EMAIL
import com.vellalix.missionapp.PILOT_PASSWORD
import com.vellalix.missionapp.PermissionsEnum
import com.vellalix.missionapp.ServerRule
import com.vellalix.missionapp.domain.usecases.profile.PilotCertUseCase
import com.vellalix.missionapp.domain.usecases.profile.PilotDeviceUseCase
import com.vellalix.missionapp.domain.usecases.profile.PilotDroneUseCase
import com.vellalix.missionapp.domain.usecases.profile.PilotEquipmentListUseCase
import com.vellalix.missionapp.domain.usecases.profile.PilotUseCases
import com.vellalix.missionapp.fromGraph
import com.vellalix.missionapp.logIn
import com.vellalix.missionapp.presentation.editaddress.EditAddressView
import com.vellalix.missionapp.presentation.profile.ProfileActivity
import com.vellalix.missionapp.waitUntil
import kotlinx.android.synthetic.main.edit_profile_activity.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import vellalix.missionapp.presentation.R
import java.io.File
import java.time.Duration

/**
 * The edit-profile screen's jobs, from the screen the navigation opens, against the stand-in
 * server; what was saved is read back through the app's use cases.
 */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {

    @get:Rule
    val serverRule = ServerRule()

    /**
     * Each getter resolves its use case with fromGraph and blocks until the call emits, on every
     * access. Reading pilot after save() therefore returns what was stored then, and reading it
     * twice issues two loads.
     */
    private val pilot get() = fromGraph<PilotUseCases>("pilotUseCasesProvider").loadPilot().blockingGet()
    private val licences get() = fromGraph<PilotCertUseCase>("pilotCertUseCaseProvider").getPilotCertificationList().blockingGet()
    private val drones get() = fromGraph<PilotDroneUseCase>("pilotDroneUseCaseProvider").getPilotDroneList().blockingGet()
    private val devices get() = fromGraph<PilotDeviceUseCase>("pilotDeviceUseCaseProvider").getPilotDeviceList().blockingGet()
    private val equipment get() = fromGraph<PilotEquipmentListUseCase>("pilotEquipmentListUseCaseProvider").getPilotEquipmentList().blockingGet()

    /** Logs in and opens the screen from the profile screen's button, as the app does. */
    private fun open(email: String = PILOT_EMAIL, password: String = PILOT_PASSWORD): EditProfileActivity {
        // Logging in comes first so that the profile screen, and the edit screen it opens, load
        // this account's data.
        logIn(email, password)
        val app = RuntimeEnvironment.getApplication()
        // setup() drives the profile activity to resumed. The button click only records the
        // started intent on the application shadow; it does not launch the edit screen.
        Robolectric.buildActivity(ProfileActivity::class.java, Intent(app, ProfileActivity::class.java)).setup().get()
                .findViewById<View>(R.id.editProfileButton).performClick()
        // The start may happen asynchronously, so this polls. peek does not consume the intent,
        // which leaves it for nextStartedActivity on the next line.
        waitUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == EditProfileActivity::class.java.name }
        // Building from the exact intent the profile screen sent passes along any extras it
        // attached.
        val activity = Robolectric.buildActivity(EditProfileActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Every test assumes loading has finished once the overlay is gone.
        waitUntil { activity.progress_overlay.visibility == View.GONE }
        return activity
    }

    /** The laid-out rows of a list. */
    private fun RecyclerView.rows(): List<View> {
        // RecyclerView lays out its rows asynchronously. Waiting until the child count equals the
        // adapter's item count makes the returned list cover every item, with child i at adapter
        // position i.
        waitUntil { childCount == adapter?.itemCount }
        return (0 until childCount).map { getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The list dialog with this title, once its catalogue has loaded. */
    private fun dialog(title: String): Dialog {
        // Matching on the title stops an earlier dialog that is still the latest from being
        // returned before the requested one opens.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.titleText)?.text == title }
        return ShadowDialog.getLatestDialog()
    }

    /** Ticks the rows of the open "Type of …" list dialog whose names are given, then Done. */
    private fun pick(title: String, vararg names: String) {
        // A click toggles a row, so a row that is already ticked would become unticked. Names that
        // are not in the catalogue are silently skipped. In the device test, the owned device is
        // already ticked and only the two named rows are clicked.
        val dialog = dialog(title)
        dialog.findViewById<RecyclerView>(R.id.list).rows().filter { it.text(R.id.listItemText) in names }.forEach { it.performClick() }
        dialog.findViewById<View>(R.id.doneButton).performClick()
    }

    /**
     * Returns name-to-checkbox pairs in row order; an unticked row gives false.
     */
    private fun listed(title: String) = dialog(title).let { dialog ->
        dialog.findViewById<RecyclerView>(R.id.list).rows().map { it.text(R.id.listItemText) to it.findViewById<CheckBox>(R.id.listItemCheck).isChecked }
    }

    /**
     * The overlay is expected to show while the save request runs and to hide when it ends.
     */
    private fun save(activity: EditProfileActivity) {
        activity.saveButton.performClick()
        waitUntil { activity.progress_overlay.visibility == View.GONE }
    }

    /** Answers the one camera the screen opened with a photo written where it asked. */
    private fun takePhoto(activity: Activity) {
        // Drains every intent started for a result and keeps only image-capture ones. Permission
        // or other intents started earlier are therefore consumed. single() fails the test unless
        // exactly one camera intent was started.
        val started = generateSequence { shadowOf(activity).nextStartedActivityForResult?.intent }
                .filter { it.action == MediaStore.ACTION_IMAGE_CAPTURE }.toList().single()
        // The screen must pass EXTRA_OUTPUT; the test writes to that Uri's path as a local file,
        // and !! fails the test if the extra is missing.
        val file = File(started.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.path!!)
        // The written bytes only need to leave a non-empty file at the requested location.
        file.writeBytes(byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 1, 2, 3))
        // The result carries null data, so the screen has to read the photo from the path it
        // supplied.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, null)
    }

    @Test
    fun completeProfileLoadsWithItsListsAndSectionsClosed() {
        val activity = open()

        assertEquals("Avery Cole", activity.userName.text.toString())
        assertEquals("1100 Congress Ave, Austin, TX 78701", activity.address.text.toString())
        assertEquals("512-555-0142", activity.phone.text.toString())
        assertEquals("50", activity.milesWillingToTravel.text.toString())
        // Every section starts collapsed for a complete profile, and the street-number error and
        // training opt-in stay hidden.
        listOf(activity.personalInformationTab, activity.certificationTab, activity.droneSystemTab, activity.deviceTab,
                activity.equipmentTab, activity.trainingOptInContainer, activity.streetNumberError).forEach { assertEquals(View.GONE, it.visibility) }
        // Lists in collapsed sections are not laid out, so rows() would keep waiting. Each header
        // is opened before its rows are read.
        activity.certificationHeader.performClick()
        activity.droneSystemHeader.performClick()
        activity.deviceHeader.performClick()
        activity.equipmentHeader.performClick()
        assertEquals(listOf("FAA Part 107"), activity.licenseList.rows().map { it.text(R.id.licenseName) })
        // Name and number come from the same rows, so they pair up position by position.
        assertEquals(listOf("4021789"), activity.licenseList.rows().map { it.text(R.id.licenseNumbers) })
        assertEquals(listOf("DJI Mavic 2 Pro", "DJI Inspire 2"), activity.droneList.rows().map { it.text(R.id.droneName) })
        assertEquals(listOf("Pixel 7"), activity.deviceList.rows().map { it.text(R.id.name) })
        assertEquals(listOf("ND filters", "Spare batteries"), activity.equipmentList.rows().map { it.text(R.id.name) })
    }

    @Test
    fun incompleteProfileIsMarkedAndItsSectionsOpened() {
        val activity = open("noor@example.com", "flysafe2")

        // The second account's profile is incomplete. Each of these views must be visible,
        // including the empty-list placeholders, which shows that the sections are opened for it.
        val shown = listOf(activity.personalInformationTab, activity.certificationTab, activity.emptyLicense, activity.droneSystemTab,
                activity.emptyDrone, activity.deviceTab, activity.emptyDevice, activity.streetNumberError, activity.trainingOptInContainer)
        assertEquals(shown.map { View.VISIBLE }, shown.map { it.visibility })
        // createdFromResId identifies which resource built a drawable. The orange border is how a
        // field is marked.
        assertEquals(R.xml.orange_border, shadowOf(activity.address.background).createdFromResId)
        assertEquals(0, activity.licenseList.adapter!!.itemCount)
    }

    @Test
    fun personalFieldsAndAvailabilityAreSaved() {
        val activity = open()
        activity.personalInformationHeader.performClick()
        activity.firstName.setText("Ava")
        activity.phone.setText("512-555-0100")
        activity.missionPreferencesHeader.performClick()
        activity.milesWillingToTravel.setText("80")
        // The weekend box starts checked. One click unchecks it, and the saved weekday flag must
        // stay true.
        activity.weekendCheckbox.performClick()

        save(activity)

        val saved = pilot
        assertEquals("Ava", saved.firstName)
        assertEquals("512-555-0100", saved.phone)
        assertEquals(80, saved.travelDistance)
        assertEquals(false, saved.isAvailableWeekends)
        assertEquals(true, saved.isAvailableWeekdays)
        // The header name is rebuilt from the new first name and the unchanged last name.
        assertEquals("Ava Cole", activity.userName.text.toString())
    }

    @Test
    fun sectionWithErrorsStaysOpenUntilFixed() {
        val activity = open()
        activity.personalInformationHeader.performClick()
        activity.lastName.setText("")

        // With the last name empty, tapping the header does not collapse the section, and the
        // empty field gets the orange border.
        activity.personalInformationHeader.performClick()
        assertEquals(View.VISIBLE, activity.personalInformationTab.visibility)
        assertEquals(R.xml.orange_border, shadowOf(activity.lastName.background).createdFromResId)

        activity.lastName.setText("Cole")
        // Once the field is filled again, the same tap collapses the section.
        activity.personalInformationHeader.performClick()
        assertEquals(View.GONE, activity.personalInformationTab.visibility)
    }

    @Test
    fun addressSearchFillsTheAddressThatIsSaved() {
        val activity = open()
        activity.personalInformationHeader.performClick()
        // Tapping the address field opens a dialog first; its back button closes it before the
        // update-address control opens the address dialog.
        activity.address.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.backButton).performClick()
        activity.updateAddressSection.performClick()
        val dialog = ShadowDialog.getLatestDialog() as EditAddressView
        // The address dialog opens prefilled with the street line only.
        assertEquals("1100 Congress Ave", dialog.findViewById<EditText>(R.id.editAddress).text.toString())

        dialog.findViewById<View>(R.id.xButton).performClick()
        assertEquals("", dialog.findViewById<EditText>(R.id.editAddress).text.toString())
        dialog.findViewById<EditText>(R.id.editAddress).setText("wall st")
        val suggestions = dialog.findViewById<RecyclerView>(R.id.editAddressRecyclerView)
        // Suggestions arrive asynchronously after typing, so the test polls until the adapter has
        // items.
        waitUntil { suggestions.adapter!!.itemCount > 0 }
        assertEquals(listOf("11 Wall St, New York, NY 10005, USA"), suggestions.rows().map { it.text(R.id.address_suggestion) })
        suggestions.rows()[0].performClick()
        waitUntil { !dialog.isShowing }

        // Choosing a suggestion closes the dialog and fills the field from the chosen place. The
        // result is a longer form than the suggestion text, and saving splits it into street,
        // city, postal code and country.
        assertEquals("11 Wall Street, New York, New York 10005", activity.address.text.toString())
        save(activity)
        val saved = pilot
        assertEquals(listOf("11 Wall Street", "New York", "10005", "United States"), listOf(saved.address, saved.city, saved.postalCode, saved.country))
        // the push provider is tagged with the saved pilot's city
        val push = RuntimeEnvironment.getApplication().getSharedPreferences("push_prefs", 0)
        // Mode 0 is MODE_PRIVATE. orEmpty() guards a null read, and the test polls because tagging
        // happens after the save.
        waitUntil { push.getString("tags", "").orEmpty().contains("\"city\":\"New York\"") }
    }

    @Test
    fun profilePhotoAsksForTheCameraThenIsUploaded() {
        val activity = open()
        activity.cameraButton.performClick()
        val asked = shadowOf(activity).lastRequestedPermission
        // Tapping the camera button requests the camera permission group, with that group's result
        // code.
        assertEquals(PermissionsEnum.CAMERA_PERMISSION.resultCode, asked.requestCode)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.requestedPermissions)
        // Robolectric does not deliver the permission result itself. The grant is recorded on the
        // shadow, and the callback is then invoked by hand.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PERMISSION_GRANTED))
        takePhoto(activity)

        save(activity)

        // The path doubles as the failure message. Each read of pilot performs a fresh load.
        assertTrue(pilot.pathToProfilePicture!!, pilot.pathToProfilePicture!!.contains("/uploads/"))
    }

    @Test
    fun licencesAreAddedNumberedPhotographedAndRemoved() {
        // The permission is granted before opening, so tapping a licence's camera button can start
        // the camera with no permission round.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PermissionsEnum.CAMERA_PERMISSION.permissions)
        val activity = open()
        activity.certificationHeader.performClick()
        activity.addLicense.performClick()
        // The catalogue lists only licence types the pilot lacks, and both start unticked.
        assertEquals(listOf("Transport Canada Advanced" to false, "EASA A2 CofC" to false), listed("Type of License"))
        pick("Type of License", "Transport Canada Advanced", "EASA A2 CofC")

        // the first licence is removed, then the new ones are numbered and one photographed
        activity.licenseList.rows()[0].findViewById<View>(R.id.removeCertificationButton).performClick()
        // Removing a licence asks for confirmation, and the positive button accepts it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val rows = activity.licenseList.rows()
        assertEquals(listOf("Transport Canada Advanced", "EASA A2 CofC"), rows.map { it.text(R.id.licenseName) })
        // no row keeps the removed licence's photo
        assertEquals(listOf(View.GONE, View.GONE), rows.map { it.findViewById<View>(R.id.licenseImageSection).visibility })
        rows[0].findViewById<EditText>(R.id.licenseNumbers).setText("TC-77")
        rows[1].findViewById<EditText>(R.id.licenseNumbers).setText("EU-12")
        rows[1].findViewById<View>(R.id.certificationCameraButton).performClick()
        takePhoto(activity)
        save(activity)

        // Sorting by number gives EU-12 then TC-77. The first is the photographed second row, with
        // licence id "3"; the second row's licence has id "2".
        val saved = licences.sortedBy { it.licenseNumber }
        assertEquals(listOf("EU-12", "TC-77"), saved.map { it.licenseNumber })
        assertEquals(listOf("3", "2"), saved.map { it.license?.id })
        assertTrue(saved[0].image.orEmpty().contains("/uploads/"))
    }

    @Test
    fun dronesAreAddedGivenCamerasAndRemoved() {
        val activity = open()
        activity.droneSystemHeader.performClick()
        activity.addDrone.performClick()
        assertEquals(listOf("Phantom 4 Pro" to false, "EVO II Pro" to false), listed("Type of Drone"))
        pick("Type of Drone", "Phantom 4 Pro")

        // Unlike licences, removing a drone asks no confirmation, so the other existing drone
        // becomes row 0.
        activity.droneList.rows()[0].findViewById<View>(R.id.removeDroneSystemButton).performClick()
        val inspire = activity.droneList.rows()[0]
        assertEquals("DJI Inspire 2", inspire.text(R.id.droneName))
        inspire.findViewById<View>(R.id.cameraSection).performClick()
        // Both cameras of the remaining drone start ticked.
        assertEquals(listOf("Zenmuse X5S" to true, "Zenmuse XT2" to true), listed("Type of Drone Cameras"))
        // an unchecked camera stays unchecked when the list is drawn again
        val cameras = dialog("Type of Drone Cameras").findViewById<RecyclerView>(R.id.list)
        cameras.rows().first { it.text(R.id.listItemText) == "Zenmuse X5S" }.performClick()
        // Forcing a full rebind and idling the main looper checks that the checkbox state is kept
        // in the data, not only in the recycled row.
        cameras.adapter!!.notifyDataSetChanged()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertEquals(listOf("Zenmuse X5S" to false, "Zenmuse XT2" to true), listed("Type of Drone Cameras"))
        dialog("Type of Drone Cameras").findViewById<View>(R.id.doneButton).performClick()
        save(activity)

        val saved = drones.associate { it.droneType?.name to it.cameras.map { camera -> camera.name } }
        // The removed drone is gone from the map. The remaining drone keeps one camera, and the
        // new drone has none. Keys are the type names, which differ from the row labels.
        assertEquals(mapOf("Inspire 2" to listOf("Zenmuse XT2"), "Phantom 4 Pro" to listOf<String>()), saved)
    }

    @Test
    fun devicesAndEquipmentAreChosenAndRemoved() {
        val activity = open()
        activity.deviceHeader.performClick()
        activity.addDevice.performClick()
        // The catalogue ticks the device the pilot already owns. pick() clicks only the two
        // unticked names.
        assertEquals(listOf("iPad mini" to false, "Pixel 7" to true, "Galaxy Tab S8" to false), listed("Type of Device"))
        pick("Type of Device", "iPad mini", "Galaxy Tab S8")
        activity.deviceList.rows().first { it.text(R.id.name) == "Pixel 7" }.findViewById<View>(R.id.removeButton).performClick()
        activity.equipmentHeader.performClick()
        activity.addEquipment.performClick()
        pick("Type of Equipment", "Landing pad")
        // Removing equipment row 0 drops the first existing item, so the second existing item and
        // the new one remain.
        activity.equipmentList.rows()[0].findViewById<View>(R.id.removeButton).performClick()
        save(activity)

        // Sets are compared because the order returned by the server is not asserted.
        assertEquals(setOf("iPad mini", "Galaxy Tab S8"), devices.map { it.deviceType.name }.toSet())
        assertEquals(setOf("Spare batteries", "Landing pad"), equipment.map { it.equipmentType.name }.toSet())
    }

    @Test
    fun saveRefusesInvalidFieldsWithTheirMessages() {
        val activity = open()
        activity.personalInformationHeader.performClick()
        activity.firstName.setText("")
        // The phone value is too short to be accepted.
        activity.phone.setText("555-01")
        activity.certificationHeader.performClick()
        activity.addLicense.performClick()
        pick("Type of License", "EASA A2 CofC")
        activity.droneSystemHeader.performClick()
        activity.droneList.rows()[1].findViewById<View>(R.id.cameraSection).performClick()
        // Both cameras of the second drone were ticked, so clicking both unticks them, leaving a
        // drone with no camera and triggering DRONE_ERROR.
        pick("Type of Drone Cameras", "Zenmuse X5S", "Zenmuse XT2")

        save(activity)

        // Each error gets its own toast; a single save reports all three.
        listOf(EditProfilePresenter.MISSING_FIELDS_MESSAGE, EditProfilePresenter.LICENSE_ERROR, EditProfilePresenter.DRONE_ERROR)
                .forEach { assertTrue(it, ShadowToast.showedToast(it)) }
        // The new licence is row 1 because the existing licence stays at row 0.
        assertEquals(listOf(R.xml.orange_border, R.xml.orange_border, R.xml.orange_border),
                listOf(activity.firstName, activity.phone, activity.licenseList.rows()[1].findViewById<View>(R.id.licenseNumbers))
                        .map { shadowOf(it.background).createdFromResId })
        // Nothing reaches the server: the name is unchanged, no licence is added, and the drone
        // keeps both cameras.
        assertEquals("Avery", pilot.firstName)
        assertEquals(1, licences.size)
        assertEquals(2, drones.first { it.droneType?.name == "Inspire 2" }.cameras.size)
    }

    @Test
    fun leavingWithChangesAsksFirst() {
        val activity = open()
        activity.personalInformationHeader.performClick()
        activity.lastName.requestFocus()
        activity.lastName.setText("")

        // With an invalid field, the back button first shows the invalid-fields dialog; its
        // negative button returns to editing.
        activity.backButton.performClick()
        val fix = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(shadowOf(fix).message.contains("invalid fields"))
        fix.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        activity.lastName.setText("Coleman")
        // With valid changes pending, back shows a "Wait!" dialog instead of finishing.
        activity.onBackPressed()
        val wait = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Wait!", shadowOf(wait).title)
        assertTrue(!activity.isFinishing)

        // The positive button leaves without saving, so the server still holds the original last
        // name.
        wait.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { activity.isFinishing }
        assertEquals("Cole", pilot.lastName)
    }
}
