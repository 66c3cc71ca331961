/*
 * Shows a payout notification screen from a VMNotification passed in the launching intent's
 * extras. The amount is shown with a dollar prefix, and the address is shown only when one is
 * present. Three buttons lead back, home or to the payout account screen through the inherited
 * navigationUseCase. Nothing is loaded or saved here; the screen shows only what the intent
 * carries.
 */
package com.vellalix.missionapp.presentation.payoutnotification

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.vellalix.missionapp.presentation.BaseActivity
import com.vellalix.missionapp.presentation.vmmodels.VMNotification
import vellalix.missionapp.presentation.R

class PayoutNotificationActivity : BaseActivity() {
    companion object {
        const val EXTRA_KEY_NOTIFICATION = "notification"
    }

    override fun getProgressOverlayLayout(): View = findViewById<FrameLayout>(R.id.progress_overlay)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payout_notification_activity)

        // The extra must be present and hold a VMNotification; otherwise this unchecked cast
        // throws and the screen fails to open.
        val notification = getSerializableFromIntent(EXTRA_KEY_NOTIFICATION) as VMNotification
        findViewById<TextView>(R.id.paymentAmount).text = "\$${notification.amount()}"
        // When address() is null the address view keeps whatever text the layout gives it.
        notification.address()?.run {
            findViewById<TextView>(R.id.paymentAddress).text = this
        }

        bindOnClickListeners()
    }

    private fun bindOnClickListeners() {
        findViewById<ImageView>(R.id.backButton)
                .setOnClickListener {
                    super.onBackPressed()
                }
        findViewById<ImageView>(R.id.homeButton)
                .setOnClickListener {
                    navigationUseCase.goHome()
                }
        findViewById<Button>(R.id.updateAccountButton)
                .setOnClickListener {
                    navigationUseCase.goToPayout()
                }
    }
}
