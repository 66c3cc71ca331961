/*
 * Drives the sign-up screen: on register it reads the pilot data and terms flag from the attached
 * view and validates them. Only when validation passes does it convert the pilot to a domain model
 * and submit it through the sign-up use case. The loader shows while the request is subscribed,
 * and results arrive on the view's scheduler. A 422 HTTP error opens the email-in-use dialog, and
 * other errors go to the generic error display.
 */
package com.vellalix.missionapp.presentation.signup

import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase
import com.vellalix.missionapp.domain.usecases.signup.SignUpUseCase
import com.vellalix.missionapp.presentation.BasePresenter
import com.vellalix.missionapp.presentation.PresentationConverter
import com.vellalix.missionapp.presentation.vmmodels.VMPilot
import com.vellalix.missionapp.util.ValidationUtils
import com.vellalix.missionapp.util.disposed
import retrofit2.HttpException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SignupPresenter @Inject constructor(
        private val signUpUseCase: SignUpUseCase,
        navigationUseCase: NavigationUseCase
) : BasePresenter<SignupView>(navigationUseCase) {

    override fun attachView(v: SignupView) {
        super.attachView(v)
        trackingUseCase.trackEvent("Viewed Sign Up Screen")
    }

    fun onRegisterClicked() {
        // With no attached view the click is ignored.
        view?.let {
            val pilot = it.pilotData()
            if (validate(pilot, it.termsAccepted())) {
                createAccountInBackground(pilot)
            }
        }
    }

    private fun validate(data: VMPilot, termsAccepted: Boolean): Boolean {

        val fieldErrors = mutableListOf<Pair<SignupView.Field, String>>()
        // Each entry pairs a value with its field and rule, and failing entries become (field,
        // error) pairs, so two blank names give two NOT_EMPTY errors in declaration order.
        listOf(
                Triple(data.firstName, SignupView.Field.FIRST_NAME, Validator.NOT_EMPTY),
                Triple(data.lastName, SignupView.Field.LAST_NAME, Validator.NOT_EMPTY),
                Triple(data.email, SignupView.Field.EMAIL, Validator.EMAIL_VALID),
                Triple(data.password, SignupView.Field.PASSWORD, Validator.PASSWORD_VALID)
        )
                .filterNot { it.third.isValid(it.first) }
                .mapTo(fieldErrors) { Pair(it.second, it.third.error) }

        val isValid = fieldErrors.isEmpty() && termsAccepted

        // Field errors take precedence over the terms box, so a blank first name plus unchecked
        // terms gives the missing-fields message, not the checkbox one.
        val toastError =
                when {
                    fieldErrors.isNotEmpty() -> ValidationUtils.MISSING_FIELDS_MESSAGE
                    !termsAccepted -> ValidationUtils.MISSING_CHECKBOX_MESSAGE
                    else -> null
                }

        // Errors from an earlier attempt are cleared on every call, including a successful one,
        // before any new ones are reported.
        view?.clearErrors()
        if (!isValid)
            view?.onValidationFailed(fieldErrors, toastError)
        return isValid
    }

    private fun createAccountInBackground(pilot: VMPilot) =
            view?.let {
                signUpUseCase.createPilot(PresentationConverter.toDomainPilot(pilot))
                        .observeOn(it.observeSignUpScheduler)
                        .doOnSubscribe { showLoader() }
                        .doAfterTerminate { hideLoader() }
                        .subscribe(
                                {
                                    trackingUseCase.trackEvent("Created Account")
                                    // Here it is the view captured when the request started, not
                                    // whatever view is attached now.
                                    it.openFinishProfileDialog()
                                },
                                { error ->
                                    handleSignUpError(error)
                                }
                        ).disposed(compositeDisposable)
            }

    private fun handleSignUpError(error: Throwable) {
        val EMAIL_ALREADY_IN_USE_ERROR_CODE = 422 // Unprocessable Entity
        if (error is HttpException && error.code() == EMAIL_ALREADY_IN_USE_ERROR_CODE)
            view?.showEmailInUseDialog()
        else showError(error)
    }

    /**
     * Each rule bundles a nullable-string predicate with the message shown beside a failing field.
     */
    enum class Validator(val isValid: (String?) -> Boolean, val error: String) {
        NOT_EMPTY({ !it.isNullOrBlank() }, ValidationUtils.EMPTY_FIELD_ERROR),
        EMAIL_VALID(ValidationUtils::isEmailValid, ValidationUtils.EMAIL_ERROR),
        PASSWORD_VALID(ValidationUtils::isPasswordValid, ValidationUtils.PASSWORD_ERROR)

    }
}
