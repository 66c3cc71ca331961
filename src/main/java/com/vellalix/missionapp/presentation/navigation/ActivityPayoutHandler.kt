/*
 * Supplies ActivityNavigationHandler with an explicit intent that opens PayoutActivity and sets no
 * extras or flags here.
 */
package com.vellalix.missionapp.presentation.navigation

import android.content.Context
import android.content.Intent

import com.vellalix.missionapp.presentation.payout.PayoutActivity

object ActivityPayoutHandler: ActivityNavigationHandler() {

    override fun getIntent(context: Context): Intent = Intent(context, PayoutActivity::class.java)

}
