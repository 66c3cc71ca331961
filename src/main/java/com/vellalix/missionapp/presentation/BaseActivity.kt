/*
 * Shared base for the app's screens, implementing BaseView. Injection happens in onCreate, so
 * nothing may use the injected fields before it; onCreate also records the screen in a
 * process-wide list that finishLatest searches, and onDestroy removes it. Permission and camera
 * requests park their callbacks in maps keyed by request code. The system's result callbacks
 * remove and invoke those entries, so each callback runs at most once. Activity results carrying
 * the location request code go to the location manager instead of the camera map.
 */
package com.vellalix.missionapp.presentation

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.vellalix.missionapp.CrashManager
import com.vellalix.missionapp.LocationManagerWrapper
import com.vellalix.missionapp.PermissionsEnum
import com.vellalix.missionapp.VersionInfo
import com.vellalix.missionapp.dagger.PresoLayer
import com.vellalix.missionapp.data.ErrorManager
import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase
import com.vellalix.missionapp.domain.usecases.tracking.TrackingUseCase
import com.vellalix.missionapp.presentation.navigation.MainNavigationRouter
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import java.io.File
import java.io.Serializable
import javax.inject.Inject

/**
 * Every screen: injected from the presentation graph, starting the navigation router, going back
 * through NavigationUseCase, and answering permission, camera and location-settings results.
 */
abstract class BaseActivity : AppCompatActivity(), BaseView {

    /**
     * These fields are filled by the presentation component in onCreate; reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var locationManager: LocationManagerWrapper
    @Inject
    lateinit var versionInfo: VersionInfo
    @Inject
    lateinit var navigationUseCase: NavigationUseCase
    @Inject
    lateinit var navigationRouter: MainNavigationRouter
    @Inject
    lateinit var trackingUseCase: TrackingUseCase
    @Inject
    lateinit var errorManager: ErrorManager
    @Inject
    lateinit var crashManager: CrashManager

    /**
     * Callbacks waiting for a permission result, keyed by request code. A second request with the
     * same code replaces the earlier callback, which then never runs.
     */
    private val permissionCallbacks = HashMap<Int, (Boolean) -> Unit>()
    /**
     * Camera callbacks keyed by the activity request code; an entry is added only after the camera
     * permission is granted.
     */
    private val cameraCallbacks = HashMap<Int, (Int) -> Unit>()

    /**
     * The overlay that covers the screen while it loads.
     */
    abstract fun getProgressOverlayLayout(): View?

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context with ViewPump so its interceptors can act on the views this
        // screen inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the router start, which uses the injected navigationRouter.
        PresoLayer.presoComponent.inject(this)
        navigationRouter.start(applicationContext)
        // The screen stays in the companion list until onDestroy, so finishLatest can find it.
        openActivities.add(this)
    }

    override fun onResume() {
        super.onResume()
        crashManager.registerActivity(this)
    }

    override fun onDestroy() {
        // Removed before super.onDestroy, so finishLatest no longer picks a screen that is being
        // destroyed.
        openActivities.remove(this)
        super.onDestroy()
    }

    /**
     * NavigationUseCase keeps the screen history, so going back goes through it.
     */
    override fun onBackPressed() {
        // super is not called, so the system's default finish does not run here.
        navigationUseCase.goBack()
    }

    fun getSerializableFromIntent(key: String): Serializable? = intent.getSerializableExtra(key)

    override fun showLoader() {
        // Posted to the UI thread so presenters can call it from any thread; a screen without an
        // overlay ignores it.
        runOnUiThread { getProgressOverlayLayout()?.visibility = View.VISIBLE }
    }

    override fun hideLoader() {
        runOnUiThread { getProgressOverlayLayout()?.visibility = View.GONE }
    }

    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun showMessage(title: String, message: String) {
        AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show()
    }

    override fun logout() {
        navigationUseCase.navigateAfterLogout()
    }

    override fun hasPermissions(vararg permissions: String): List<Boolean> =
            permissions.map { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }

    override fun hasPermissions(permissionSet: PermissionsEnum): List<Boolean> =
            hasPermissions(*permissionSet.permissions)

    /**
     * Permissions that are all granted already are answered at once.
     */
    override fun requestPermissions(vararg permissions: String, callback: (Boolean) -> Unit, resultCode: Int) {
        if (hasPermissions(*permissions).all { it }) {
            callback(true)
        } else {
            // Registered before asking, since the system answers later through
            // onRequestPermissionsResult.
            permissionCallbacks[resultCode] = callback
            ActivityCompat.requestPermissions(this, permissions, resultCode)
        }
    }

    override fun requestPermissions(permissionSet: PermissionsEnum, callback: (Boolean) -> Unit) =
            requestPermissions(*permissionSet.permissions, callback = callback, resultCode = permissionSet.resultCode)

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Removing the callback makes it one-shot. An empty grantResults, as with a cancelled
        // request, counts as denied, and an unknown code is ignored.
        permissionCallbacks.remove(requestCode)
                ?.invoke(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
    }

    override fun showLogPermissionsRationale(positiveCallback: () -> Unit, negativeCallback: () -> Unit) {
        AlertDialog.Builder(this)
                .setTitle("Storage permission")
                .setMessage("Storage access is needed to attach the app's logs to your message.")
                .setPositiveButton("Allow") { _, _ -> positiveCallback() }
                .setNegativeButton("Not now") { _, _ -> negativeCallback() }
                .show()
    }

    /**
     * Asks for the camera permission first; denied, nothing opens. The photo is written to
     * fileLoc; the callback gets the request code once it is taken.
     */
    override fun openCamera(requestCode: Int, fileLoc: File, callback: (Int) -> Unit) =
            requestPermissions(PermissionsEnum.CAMERA_PERMISSION) { granted ->
                if (granted) {
                    cameraCallbacks[requestCode] = callback
                    // The camera app writes the image to fileLoc's file URI, and onActivityResult
                    // later matches the result by requestCode.
                    startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(fileLoc)), requestCode)
                }
            }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Location-settings results share this callback and are routed by request code; any other
        // code is treated as a camera request.
        if (requestCode == LocationManagerWrapper.LOCATION_REQUEST_CODE) {
            locationManager.onLocationEnableResult(resultCode == RESULT_OK)
        } else {
            // The callback is removed on any result but runs only on RESULT_OK, so a cancelled
            // capture drops it silently.
            cameraCallbacks.remove(requestCode)?.let { if (resultCode == RESULT_OK) it(requestCode) }
        }
    }

    override fun showInfoToast(icon: InfoMessagePrompter.INFO_ICON, message: String) =
            InfoMessagePrompter.showInfoToast(this, icon, message)

    override fun showTopMessage(message: String, imageSrc: Int?) = InfoMessagePrompter.showTopMessage(this, message)

    override fun showVideoIsBeingTakenWarning() = showMessage("Please wait until the video is taken.")

    companion object {
        // Shared by all screens in the process and kept in creation order, so the last match is
        // the most recently created one.
        private val openActivities = mutableListOf<BaseActivity>()

        /**
         * Finishes the newest open screen of the given class, as navigation's TERMINATE asks.
         */
        fun finishLatest(className: String) {
            // Compares fully qualified class names as given by javaClass.name; when no such screen
            // is open, nothing happens.
            openActivities.lastOrNull { it.javaClass.name == className }?.finish()
        }
    }
}
