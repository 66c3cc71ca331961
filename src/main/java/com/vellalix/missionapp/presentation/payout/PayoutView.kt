/*
 * Callbacks the payout presenter uses to push loaded account data, the current payout mode and a
 * Stripe link to the screen.
 */
package com.vellalix.missionapp.presentation.payout

import com.vellalix.missionapp.domain.usecases.profile.PilotPayoutUseCases
import com.vellalix.missionapp.presentation.BaseView
import com.vellalix.missionapp.presentation.vmmodels.VMPayout

interface PayoutView : BaseView {
    fun bindPayout(payout : VMPayout)

    fun openStripeLink(link : String)

    fun setMode(mode : PilotPayoutUseCases.PayoutMode)
}
