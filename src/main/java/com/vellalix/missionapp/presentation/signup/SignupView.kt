/*
 * Screen contract for sign-up: it supplies the entered pilot data, terms flag and result
 * scheduler, and receives per-field validation errors plus an optional toast message.
 */
package com.vellalix.missionapp.presentation.signup

import com.vellalix.missionapp.presentation.BaseView
import com.vellalix.missionapp.presentation.vmmodels.VMPilot
import io.reactivex.Scheduler

interface SignupView : BaseView {

    enum class Field { FIRST_NAME, LAST_NAME, EMAIL, PASSWORD }

    val observeSignUpScheduler: Scheduler

    fun termsAccepted(): Boolean

    fun pilotData(): VMPilot

    fun clearErrors()

    fun onValidationFailed(fieldErrors: List<Pair<Field, String>>, toastError: String?)

    fun showEmailInUseDialog()

    fun openFinishProfileDialog()
}
