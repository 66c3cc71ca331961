/*
 * Lets the reset presenter read the entered email and show or clear one field error.
 */
package com.vellalix.missionapp.presentation.resetpassword

import com.vellalix.missionapp.presentation.BaseView

interface ResetPasswordView : BaseView {

	val email: String

	fun clearError()

	fun setError(error: String)
}
