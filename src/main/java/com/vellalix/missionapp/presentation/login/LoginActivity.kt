/*
 * Login screen that reads email and password and hands them to the presenter, which reports
 * failures through the per-field error setters and can reveal a server dropdown. A login starts
 * from the login button or from the password field's editor action, and both paths hide the
 * keyboard first. The presenter is attached in onCreate and detached in onDestroy.
 */
package com.vellalix.missionapp.presentation.login

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.vellalix.missionapp.dagger.PresoLayer
import com.vellalix.missionapp.presentation.BaseActivity
import vellalix.missionapp.presentation.R
import kotlinx.android.synthetic.main.login_activity.*
import javax.inject.Inject

open class LoginActivity: BaseActivity(), LoginView {

    @Inject lateinit var presenter: LoginPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login_activity)
        PresoLayer.presoComponent.inject(this)
        presenter.attachView(this)

        // The returned Boolean marks the editor action as handled; false lets the default handling
        // run.
        passwordEditText.setOnEditorActionListener { _, _, _ ->
            // Only log in when the login layout (or an unnamed root view) is shown
            val contentRoot = (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)
            // If no root view is found, both ids are null, both checks pass and the action is not
            // handled.
            if (contentRoot?.id != R.id.login
                    && contentRoot?.id != 0) {
                false
            } else {
                attemptLogIn()
            }
        }
        login_button.setOnClickListener {
            attemptLogIn()
        }
        forgot_password.setOnClickListener{
            navigationUseCase.goToResetPassword()
        }
        closeButton.setOnClickListener {
            // Calls BaseActivity's onBackPressed directly, so any override in this class or a
            // subclass is skipped.
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        presenter.detachView(this)
        super.onDestroy()
    }

    override fun resetErrors() {
        emailWrapper.isErrorEnabled = false
        // A null error removes the message text, and disabling the error drops the space kept for
        // it.
        emailWrapper.error = null
        passwordWrapper.isErrorEnabled = false
        passwordWrapper.error = null
    }

    override fun setPasswordError(errorText: String){
        passwordWrapper.error = errorText
        // Focus moves to the field with the error, so the last setter called wins focus.
        passwordEditText.requestFocus()
    }

    override fun setEmailError(errorText: String) {
        emailWrapper.error = errorText
        emailEditText.requestFocus()
    }

    private fun attemptLogIn() : Boolean {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow((findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)?.windowToken, 0)
        val email = this.emailEditText.text.toString()
        val password = this.passwordEditText.text.toString()
        // The presenter's result becomes the editor action's handled flag.
        return presenter.attemptLogin(email, password)
    }

    override fun enableServerDropdown(list: List<String>, callback: (String) -> Unit) {
        serverSwitcher.adapter = ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list)
        serverSwitcher.visibility = View.VISIBLE
        // The dropdown stays hidden until the presenter calls this, and each selection passes the
        // chosen string to the callback.
        serverSwitcher.onItemSelectedListener = ServerAdapter(callback)
    }

    override fun getProgressOverlayLayout(): View {
        return progress_overlay
    }

    /**
     * Forwards the selected item to the callback and ignores the case where nothing is selected.
     */
    private class ServerAdapter(val callback: (String) -> Unit): AdapterView.OnItemSelectedListener {

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // The cast holds because the adapter is built only from a List<String>.
            val server = (parent?.getItemAtPosition(position) as String)
            callback(server)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            // Do nothing
        }

    }
}
