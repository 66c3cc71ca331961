/*
 * Shows a pilot's badge screen. It inflates the layout, gets the presenter by injection and then
 * attaches itself, so the presenter can load data and call back into setPilotCertification and
 * setPilot, or into showNoLicenseDialog. The layout must be set before any findViewById lookup.
 * Injection must come before attachView, or the lateinit presenter throws. The view is detached in
 * onDestroy before the base teardown runs.
 */
package com.vellalix.missionapp.presentation.profile.badge

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.vellalix.missionapp.dagger.PresoLayer
import com.vellalix.missionapp.data.NetworkUtil
import com.vellalix.missionapp.presentation.BaseActivity
import com.vellalix.missionapp.presentation.vmmodels.VMPilot
import com.vellalix.missionapp.presentation.vmmodels.VMPilotCertification
import com.vellalix.missionapp.util.CombinedTransformation

import vellalix.missionapp.presentation.R

import javax.inject.Inject

import jp.wasabeef.glide.transformations.MaskTransformation

class ProfileBadgeActivity: BaseActivity(), ProfileBadgeView {

    @Inject lateinit var presenter: ProfileBadgePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.profile_badge_activity)
        PresoLayer.presoComponent.inject(this)

        // The close icon leaves the screen through the superclass back handling, the same as
        // pressing back.
        findViewById<ImageView>(R.id.closeButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                super@ProfileBadgeActivity.onBackPressed()
            }
        })

        // Attached last because attaching starts the loads whose callbacks write into views found
        // in this layout.
        presenter.attachView(this)
    }

    override fun onDestroy() {
        presenter.detachView(this)
        super.onDestroy()
    }

    override fun setPilot(pilot: VMPilot) {
        findViewById<TextView>(R.id.pilotName).text = pilot?.fullName
        findViewById<TextView>(R.id.pilotId).text = pilot?.id
        findViewById<TextView>(R.id.createdAt).text = pilot?.getCreatedAtFormatted()

        // Loads the profile picture into the hexagon slot, passing CenterCrop and a
        // MaskTransformation with the vertical_hexagon drawable; the dark-blue user icon stands in
        // until the image arrives.
        Glide.with(this).load(pilot.pathToProfilePicture).apply(
                RequestOptions()
                        .transform(
                                CombinedTransformation(
                                        CenterCrop(),
                                        MaskTransformation(R.drawable.vertical_hexagon)
                                )
                        )
                        .placeholder(R.drawable.profile_user_icon_dkblu)).into(findViewById<ImageView>(R.id.userImage))
    }

    override fun setPilotCertification(cert: VMPilotCertification) {
        // Falls back to an empty string when the certification has no license, no license name or
        // no number, so stale or null text is never shown.
        findViewById<TextView>(R.id.licenseName).text = cert?.license?.name ?: ""
        findViewById<TextView>(R.id.licenseNumber).text = cert?.licenseNumber ?: ""
    }

    /**
     * Shown by the presenter when the pilot has no certifications, since a badge cannot be built
     * without one.
     */
    override fun showNoLicenseDialog(){
        val builder = AlertDialog.Builder(this)
        builder.setMessage("We need more info to create your badge!  Complete your profile now?")
        builder.setPositiveButton("Let's finish!", object: DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                // With connectivity, the tap is tracked and the user is sent to edit their
                // profile; without it, the screen is closed and a message asks them to connect.
                if(NetworkUtil.hasNetworkConnectivity(this@ProfileBadgeActivity)){
                    trackingUseCase.trackEvent("Tapped Lets Finish")
                    navigationUseCase.goToEditProfile()
                } else {
                    super@ProfileBadgeActivity.onBackPressed()
                    showMessage("Connect to the internet to finish your profile.")
                }
            }
        })
        // Declining simply closes the badge screen.
        builder.setNegativeButton("I'll come back later", object: DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                super@ProfileBadgeActivity.onBackPressed()
            }
        })
        val dialog = builder.create()
        // Both flags make the dialog non-dismissable, so back presses and outside taps do nothing
        // and one of the two buttons must be chosen.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        // Recorded each time the prompt is shown, separately from the "Tapped Lets Finish" event.
        trackingUseCase.trackEvent("Viewed Complete Profile Prompt")
    }

    /**
     * Supplies this layout's progress_overlay frame to the base class.
     */
    override fun getProgressOverlayLayout(): View {
        return findViewById<FrameLayout>(R.id.progress_overlay)
    }

}
