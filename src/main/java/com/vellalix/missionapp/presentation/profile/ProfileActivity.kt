/*
 * Builds the pilot profile screen and hands its logic to the injected ProfilePresenter, which
 * calls back through ProfileView. In onCreate the layout is set, dependencies are injected, click
 * listeners are bound and the presenter is attached. Attaching starts the pilot load, which ends
 * in setUser or enableOfflineMode. A network check then runs, and it can also switch the screen to
 * offline mode. Offline mode greys out and disables the rows that need the server. The badge row,
 * the back button and log out stay usable.
 */
package com.vellalix.missionapp.presentation.profile

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.vellalix.missionapp.dagger.PresoLayer
import com.vellalix.missionapp.data.NetworkUtil
import com.vellalix.missionapp.presentation.BaseActivity
import com.vellalix.missionapp.presentation.vmmodels.VMPilot
import com.vellalix.missionapp.util.CombinedTransformation
import com.vellalix.missionapp.util.ContactUsManager
import vellalix.missionapp.presentation.R
import jp.wasabeef.glide.transformations.MaskTransformation
import javax.inject.Inject
import org.jetbrains.anko.textColor

class ProfileActivity : BaseActivity(), ProfileView {
    override fun getProgressOverlayLayout(): View = findViewById<FrameLayout>(R.id.progress_overlay)

    /**
     * The presenter is a Dagger singleton, so one instance outlives each ProfileActivity;
     * attaching and detaching in onCreate and onDestroy keeps it pointed at the live screen.
     */
    @Inject
    lateinit var presenter: ProfilePresenter

    @Inject
    lateinit var contactUs: ContactUsManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.profile_activity)
        // Injection must come before attachView and before any click on the contact or logout
        // rows, because those use the lateinit fields and would otherwise throw.
        PresoLayer.presoComponent.inject(this)

        bindOnClickListeners()
        // Attaching triggers loadAccount, which writes into views, so setContentView must already
        // have run.
        presenter.attachView(this)
        // This runs after attachView so the presenter has this screen to call when there is no
        // network. With no view attached, the call would do nothing.
        checkNetworkConnectivity()
    }

    override fun onDestroy() {
        // Detaching before super.onDestroy stops the singleton presenter from calling back into a
        // destroyed activity.
        presenter.detachView(this)
        super.onDestroy()
    }

    private fun bindOnClickListeners() {
        findViewById<ImageView>(R.id.backButton)
                .setOnClickListener {
                    super.onBackPressed()
                }
        findViewById<LinearLayout>(R.id.editProfileButton)
                .setOnClickListener {
                    navigationUseCase.goToEditProfile()
                }
        findViewById<LinearLayout>(R.id.completedMissionsButton)
                .setOnClickListener {
                    navigationUseCase.goToCompletedMissions()
                }
        findViewById<LinearLayout>(R.id.vellalixBadgeButton)
                .setOnClickListener {
                    navigationUseCase.goToProfileBadge()
                }
        findViewById<LinearLayout>(R.id.payoutAccountButton)
                .setOnClickListener {
                    navigationUseCase.goToPayout()
                }
        findViewById<LinearLayout>(R.id.contactUsButton)
                .setOnClickListener {
                    presenter.contactUs()
                }

        findViewById<LinearLayout>(R.id.termsButton)
                .setOnClickListener {
                    navigationUseCase.goToTerms()
                }
        findViewById<Button>(R.id.logOutButton)
                .setOnClickListener {
                    presenter.logout()
                }
    }

    override fun setUser(pilot: VMPilot) {
        // getFirstNameOrPilot supplies the name, for example "Hi, Ann!". The payout gets a literal
        // "$" prefix, for example "$12.50".
        findViewById<TextView>(R.id.greetingMessage).text = "Hi, ${pilot.getFirstNameOrPilot()}!"
        findViewById<TextView>(R.id.totalMissionCount).text = pilot.getTotalMissions().toString()
        findViewById<TextView>(R.id.pilotPayout).text = "\$${pilot.getFormattedPayout()}"
        findViewById<TextView>(R.id.appVersion).text = versionInfo.shortInfo

        // The image is center-cropped and then masked to the vertical hexagon drawable. The
        // placeholder icon shows while the picture loads.
        val requestOptions = RequestOptions()
                .transform(CombinedTransformation(CenterCrop(), MaskTransformation(R.drawable.vertical_hexagon)))
                .placeholder(R.drawable.profile_user_icon_dkblu)
        // Glide.with(this) ties the request to this activity's lifecycle, so the load is dropped
        // when the screen is destroyed.
        Glide.with(this)
                .load(pilot.pathToProfilePicture)
                .apply(requestOptions)
                .into(findViewById<ImageView>(R.id.userImage))
    }

    override fun contactUs(){
        contactUs.showContactUsActivity(this)
    }

    private fun checkNetworkConnectivity(){
        // Only a false result has an effect in the presenter; being online does not undo offline
        // mode.
        presenter.hasConnectivity(NetworkUtil.hasNetworkConnectivity(this))
    }

    override fun enableOfflineMode(pilot: VMPilot?) {
        // Both the failed-load path and the connectivity check can call this, which is harmless
        // because every assignment sets the same fixed values.
        findViewById<RelativeLayout>(R.id.offlineBanner).visibility= View.VISIBLE

        val unAuthorizedColor = ContextCompat.getColor(this, R.color.grayButton)

        findViewById<TextView>(R.id.editProfileText).textColor =
                unAuthorizedColor
        // This must run after bindOnClickListeners, since setOnClickListener makes a view
        // clickable again; once isClickable is false, taps no longer reach the listener.
        findViewById<LinearLayout>(R.id.editProfileButton).isClickable =
                false

        findViewById<TextView>(R.id.completedMissionText).textColor=
                unAuthorizedColor
        findViewById<LinearLayout>(R.id.completedMissionsButton).isClickable =
                false

        findViewById<TextView>(R.id.payoutAccountText).textColor =
                unAuthorizedColor
        findViewById<LinearLayout>(R.id.payoutAccountButton).isClickable =
                false

        findViewById<TextView>(R.id.contactUsText).textColor =
                unAuthorizedColor
        findViewById<LinearLayout>(R.id.contactUsButton).isClickable =
                false
        findViewById<TextView>(R.id.termsText).textColor =
                unAuthorizedColor
        findViewById<LinearLayout>(R.id.termsButton).isClickable =
                false
    }

}
