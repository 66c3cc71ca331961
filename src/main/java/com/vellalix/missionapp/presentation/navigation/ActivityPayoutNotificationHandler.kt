/*
 * Opens PayoutNotificationActivity for one notification by attaching the converted VMNotification
 * to the intent as an extra.
 */
package com.vellalix.missionapp.presentation.navigation

import android.content.Context
import android.content.Intent

import com.vellalix.missionapp.presentation.payoutnotification.PayoutNotificationActivity
import com.vellalix.missionapp.presentation.vmmodels.VMNotification

object ActivityPayoutNotificationHandler: ActivityNavigationHandlerParametrized<VMNotification>(
    shouldCheckForParam = true,
    paramIsMissingMessage = "Notification must not be null when navigating to it"
) {

    /**
     * The notification travels under PayoutNotificationActivity.EXTRA_KEY_NOTIFICATION, so
     * VMNotification must be Parcelable or Serializable for this putExtra overload to accept it.
     */
    override fun getIntent(context: Context, param: VMNotification): Intent =
        Intent(context, PayoutNotificationActivity::class.java)
            .putExtra(PayoutNotificationActivity.EXTRA_KEY_NOTIFICATION, param)

}
