/*
 * Sign-up screen that gathers first name, last name, email, password and terms acceptance. It
 * passes them to SignupPresenter when the create button is pressed, then shows what the presenter
 * reports back: per-field errors with an optional toast, an email-in-use dialog, or an
 * account-created dialog that leads to profile editing or home. The presenter is injected and
 * attached in onCreate and detached in onDestroy. observeSignUpScheduler hands the presenter the
 * main-thread scheduler for observing results.
 */
package com.vellalix.missionapp.presentation.signup

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.vellalix.missionapp.dagger.PresoLayer
import com.vellalix.missionapp.presentation.BaseActivity
import com.vellalix.missionapp.presentation.vmmodels.VMPilot
import com.google.android.material.textfield.TextInputLayout
import vellalix.missionapp.presentation.R
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.signup_activity.*
import javax.inject.Inject

class SignUpActivity : BaseActivity(), SignupView {
	@Inject
	lateinit var presenter: SignupPresenter

	override fun getProgressOverlayLayout(): View =
		progress_overlay

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.signup_activity)

		PresoLayer.presoComponent.inject(this)
		presenter.attachView(this)
		create_account_button.setOnClickListener {
			// The keyboard is dismissed before the presenter runs its checks and request.
			hideKeyboard()
			presenter.onRegisterClicked()
		}

		gotoLoginButton.setOnClickListener { navigationUseCase.goToLogin() }

		closeButton.setOnClickListener {
			super.onBackPressed()
		}

		setTermsAndConditions()
	}

	private fun setTermsAndConditions() {
		// The span covers the whole text, from 0 to its length, so a tap anywhere on it opens the
		// terms.
		val spanText = SpannableString("terms and conditions.")

		spanText.setSpan(object : ClickableSpan() {
			override fun onClick(widget: View) {
				navigationUseCase.goToTerms()
			}

		}, 0, spanText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

		termsAndConditionsText.text = spanText
		// Without LinkMovementMethod the ClickableSpan never receives taps.
		termsAndConditionsText.movementMethod = LinkMovementMethod.getInstance()
	}


	override fun onDestroy() {
		presenter.detachView(this)
		super.onDestroy()
	}


	/**
	 * Each pair sets the error on its field's wrapper. A later pair for the same field overwrites
	 * an earlier one, and fields not listed keep any old error. For example, [(EMAIL, "Invalid"),
	 * (PASSWORD, "Too short")] with a null toastError shows two field messages and no toast.
	 */
	override fun onValidationFailed(fieldErrors: List<Pair<SignupView.Field, String>>, toastError: String?) {
		for ((field, error) in fieldErrors) {
			val fieldLayout = getField(field)
			fieldLayout.error = error
		}
		if (toastError != null) {
			Toast.makeText(this, toastError, Toast.LENGTH_LONG).show()
		}
	}

	/**
	 * Resets exactly the four wrappers that getField can return.
	 */
	override fun clearErrors() {
		create_first_name_wrapper.isErrorEnabled = false
		create_first_name_wrapper.error = null
		create_last_name_wrapper.isErrorEnabled = false
		create_last_name_wrapper.error = null
		create_email_wrapper.isErrorEnabled = false
		create_email_wrapper.error = null
		create_password_wrapper.isErrorEnabled = false
		create_password_wrapper.error = null
	}

	/**
	 * Raw text is used without trimming; empty fields give empty strings.
	 */
	override fun pilotData(): VMPilot {
		val fn = create_first_name.text.toString()
		val ln = create_last_name.text.toString()
		val em = create_email.text.toString()
		val pw = create_password.text.toString()
		return VMPilot(firstName = fn, lastName = ln, email = em, password = pw)
	}

	override fun termsAccepted(): Boolean {
		return termsAndConditionsCheckbox.isChecked
	}

	override fun openFinishProfileDialog() {
		Toast.makeText(this, "Account Created", Toast.LENGTH_LONG).show()
		val builder = AlertDialog.Builder(this)
		builder.setTitle("Help us connect you with more missions!")
		val dialogMessage = "Completing your profile will allow us to ensure that you're not missing out on any flights."
		builder.setMessage(dialogMessage)
		// Not cancelable, so the user must choose Get Started, which goes to edit profile, or
		// Skip, which goes home.
		builder.setCancelable(false)
		builder.setPositiveButton("Get Started") { dialog, which ->
			dialog.dismiss()
			navigationUseCase.goToEditProfile()
		}
		builder.setNegativeButton("Skip"
		) { dialog, which ->
			dialog.dismiss()
			navigationUseCase.goHome()
		}
		builder.create().show()
	}

	/**
	 * Unlike the account-created dialog, this one stays cancelable and only dismisses itself.
	 */
	override fun showEmailInUseDialog() {
		val builder = AlertDialog.Builder(this)
		builder.setTitle("This email is already in use")
		builder.setMessage("Please use a different email or log in with an existing account.")
		builder.setPositiveButton("OK") { dialog, which -> dialog.dismiss() }
		builder.create().show()
	}

	/**
	 * The getter returns the main-thread scheduler on every access.
	 */
	override val observeSignUpScheduler: Scheduler
		get() = AndroidSchedulers.mainThread()

	private fun getField(field: SignupView.Field): TextInputLayout {
		// This when is an expression with no else, so it must cover every Field; adding a Field
		// fails to compile until it is mapped here.
		return when (field) {
			SignupView.Field.FIRST_NAME -> create_first_name_wrapper
			SignupView.Field.LAST_NAME -> create_last_name_wrapper
			SignupView.Field.EMAIL -> create_email_wrapper
			SignupView.Field.PASSWORD -> create_password_wrapper
		}
	}

	private fun hideKeyboard() {
		val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		val view = findViewById<View>(android.R.id.content)
		// Uses the window token of the content root's first child. If the root is not a ViewGroup
		// or has no child, the token is null and no keyboard is hidden.
		imm.hideSoftInputFromWindow((view as? ViewGroup)?.getChildAt(0)?.windowToken, 0)
	}


}
