/*
 * Validates the address read from the attached view. If it passes, asks the login use case to send
 * a reset email, with the loader shown while the request runs and a message or an error shown when
 * it ends. Being @Singleton, one instance serves every activity built from the same component, so
 * attachView and detachView decide which screen it talks to.
 */
package com.vellalix.missionapp.presentation.resetpassword

import com.vellalix.missionapp.domain.usecases.LoginUseCase
import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase
import com.vellalix.missionapp.presentation.BasePresenter
import com.vellalix.missionapp.util.ValidationUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ResetPasswordPresenter @Inject
constructor(
	private val loginInUseCase: LoginUseCase,
	navigationUseCase: NavigationUseCase) : BasePresenter<ResetPasswordView>(navigationUseCase) {

	override fun attachView(v: ResetPasswordView) {
		super.attachView(v)
		trackingUseCase.trackEvent("Viewed Reset Password")
	}

	// Returns null when no view is attached, and Unit otherwise, whether or not validation passed
	// and a request started.
	fun sendResetEmail(): Unit? {
		// The local copy keeps the smart cast valid even if the view property changes between
		// checks.
		val view = view
		if (view != null) {
			if (validate()) {
				trackingUseCase.trackEvent("Reset Password")
				loginInUseCase
					.resetPassword(view.email)
					.observeOn(AndroidSchedulers.mainThread())
					.doOnSubscribe { showLoader() }
					.doAfterTerminate { hideLoader() }
					.subscribe(
						{ showMessage("Please check your inbox for a reset email.") }
					) { throwable -> showError(throwable) }
			}
			return Unit
		}
		return null
	}

	// Checks run in order, and the first failure sets its message and returns false. For example,
	// "" gets EMPTY_FIELD_ERROR, and a non-empty address that isEmailValid rejects gets
	// EMAIL_ERROR. Only a passing address clears the error. With no view attached it returns
	// false.
	fun validate(): Boolean {
		val view = view
		if (view != null) {
			if (view.email.isEmpty()) {
				view.setError(ValidationUtils.EMPTY_FIELD_ERROR)
				return false
			} else if (!ValidationUtils.isEmailValid(view.email)) {
				view.setError(ValidationUtils.EMAIL_ERROR)
				return false
			} else {
				view.clearError()
				return true
			}
		}
		return false
	}
}
