/*
 * Collects an email address for a password reset and hands each request to the injected presenter.
 * The presenter reads the address back through the email property and reports validation through
 * setError and clearError. The Enter key and the button both call sendResetEmail. onCreate must
 * inject the presenter before attachView. onDestroy detaches the view before the base teardown
 * runs.
 */
package com.vellalix.missionapp.presentation.resetpassword

import android.os.Bundle
import android.view.View
import com.vellalix.missionapp.dagger.PresoLayer
import com.vellalix.missionapp.presentation.BaseActivity
import vellalix.missionapp.presentation.R
import kotlinx.android.synthetic.main.reset_password_activity.*
import javax.inject.Inject

class ResetPasswordActivity : BaseActivity(), ResetPasswordView {

	@Inject
	lateinit var presenter: ResetPasswordPresenter

	override val email: String
		get() = reset_email.text.toString()

    override fun getProgressOverlayLayout(): View =
        progress_overlay

	override fun clearError() {
		// Turning the error off and nulling its text leaves the field with no message; a later
		// setError on the TextInputLayout turns the error back on by itself.
		resetEmailWrapper.isErrorEnabled = false
		resetEmailWrapper.error = null
	}

	override fun setError(error: String) {
		resetEmailWrapper.error = error
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.reset_password_activity)

		// presenter is lateinit, so touching it before this injection throws
		// UninitializedPropertyAccessException.
		PresoLayer.presoComponent.inject(this)
		presenter.attachView(this)

		reset_email.setOnEditorActionListener { _, _, _ ->
			presenter.sendResetEmail()
			// Returning false leaves the editor action unconsumed, so the keyboard's default
			// action handling still runs after the request.
			false
		}

		reset_password_button.setOnClickListener {
			presenter.sendResetEmail()
		}

		closeButton.setOnClickListener {
			super.onBackPressed()
		}

	}


	override fun onDestroy() {
		presenter.detachView(this)
		super.onDestroy()
	}
}
