/*
 * Hosts the address-entry dialog. Construction injects the presenter, sets the layout, attaches
 * itself and fills in the starting text. onCreate wires the back button, the text watcher, the
 * suggestion list and the clear button. Each text change asks the presenter for new predictions
 * and moves the list above the keyboard, while Enter resets that margin and hides the keyboard.
 * onStop detaches from the presenter, and the remaining BaseView methods forward to the host
 * activity.
 */
package com.vellalix.missionapp.presentation.editaddress

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vellalix.missionapp.PermissionsEnum
import com.vellalix.missionapp.dagger.PresoLayer
import com.vellalix.missionapp.presentation.BaseActivity
import com.vellalix.missionapp.presentation.InfoMessagePrompter
import com.vellalix.missionapp.presentation.vmmodels.VMLocation

import vellalix.missionapp.presentation.R

import java.io.File

import javax.inject.Inject

/**
 * A full-screen dialog. The activity it is made with must be a BaseActivity, because the BaseView
 * methods below cast to it (the dialog's own context is a theme wrapper around it).
 */
class EditAddressView constructor(
    private val activity: Context,
    location: String,
    callback: (VMLocation) -> Unit,
    val type: EditAddressViewInterface.LOCATION_TYPE
) : Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen), EditAddressViewInterface {

    @Inject lateinit var presenter: EditAddressPresenter

    override val locationType: EditAddressViewInterface.LOCATION_TYPE
        get() = type

    private lateinit var editAddressAdapter: EditAddressAdapter

    /**
     * Injection comes first because presenter is lateinit. The content view must be set before
     * setLocation, which looks up the EditText.
     */
    init {
        PresoLayer.presoComponent.inject(this)

        setContentView(R.layout.edit_address_layout)

        presenter.attachView(this)

        // This text is written before onCreate adds the text watcher, so the starting location
        // does not trigger a prediction request.
        presenter.setLocation(location)
        presenter.setAddressSelectCallback(callback)

        findViewById<TextView>(R.id.label).apply {
            text = type.header
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<ImageView>(R.id.backButton).setOnClickListener { _ ->
            dismiss()
        }

        findViewById<EditText>(R.id.editAddress).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Every edit sends one request, with the Editable turned into a plain string.
                presenter.addressUpdated("$s")
                matchViewHeight()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        findViewById<RecyclerView>(R.id.editAddressRecyclerView).apply {
            layoutManager = LinearLayoutManager(this@EditAddressView.context, RecyclerView.VERTICAL, false)
            // The adapter exists only from here on, so setSuggestions on this view works only
            // after onCreate has run.
            editAddressAdapter = EditAddressAdapter(this@EditAddressView.context, presenter = presenter)
            adapter = editAddressAdapter
        }

        findViewById<ImageView>(R.id.xButton).setOnClickListener {
            presenter.clearAddress()
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            // Passing 0 clears the bottom margin, since the keyboard is being hidden.
            matchViewHeight(0)
            hideKeyboard()
        }

        return super.onKeyUp(keyCode, event)
    }

    override fun onStop() {
        // Detaching here stops the singleton presenter from sending suggestions to a dialog that
        // is no longer shown.
        presenter.detachView(this)
        super.onStop()
    }

    // Sets the list's bottom margin to the hidden screen height (e.g. the soft keyboard) unless a value is given
    private fun matchViewHeight(overwriteVal: Int? = null) {
        window?.apply {
            val rect: Rect = Rect()
            decorView.getWindowVisibleDisplayFrame(rect)
            // The hidden height is the root height minus the visible frame's height. For example,
            // a 2000 px root with a visible frame from 0 to 1200 gives 800 px.
            val kHeight: Int = this.decorView.rootView.height - (rect.bottom - rect.top)

            findViewById<RecyclerView>(R.id.editAddressRecyclerView).apply {
                val params: ViewGroup.MarginLayoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
                // A given value, 0 included, takes precedence over the measured height.
                params.bottomMargin = overwriteVal ?: kHeight

                // Assigning the params back makes the view lay itself out again with the new
                // margin.
                this.layoutParams = params

            }

            decorView.invalidate()
        }
    }

    override fun setLocation(location: String) {
        findViewById<EditText>(R.id.editAddress).apply {
            setText(location)
        }
    }

    override fun setSuggestions(suggestions: List<String>) {
        editAddressAdapter.setSuggestions(suggestions)
    }

    override fun goToProfile() {
        hideKeyboard()
        dismiss()
    }

    override fun clearAddress() {
        findViewById<EditText>(R.id.editAddress).apply {
            text.clear()
        }
    }

    private fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With no focused view there is no window token, so nothing is hidden.
        currentFocus?.let {
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    override fun showLoader() {
        (activity as BaseActivity).showLoader()
    }

    override fun hideLoader() {
        (activity as BaseActivity).hideLoader()
    }

    override fun showMessage(title: String, message: String) {
        (activity as BaseActivity).showMessage(title, message)
    }

    override fun showMessage(message: String) {
        (activity as BaseActivity).showMessage(message)
    }

    override fun openCamera(requestCode: Int, fileLoc: File, callback: (Int) -> Unit) {
        (activity as BaseActivity).openCamera(requestCode, fileLoc, callback)
    }

    override fun logout() {
        (activity as BaseActivity).logout()
    }

    override fun hasPermissions(vararg permissions: String): List<Boolean> {
        return (activity as BaseActivity).hasPermissions(*permissions)
    }

    override fun requestPermissions(vararg permissions: String, callback: (Boolean) -> Unit, resultCode: Int) {
        (activity as BaseActivity).requestPermissions(*permissions, resultCode = resultCode, callback = callback)
    }

    override fun showInfoToast(icon: InfoMessagePrompter.INFO_ICON, message: String) {
        (activity as BaseActivity).showInfoToast(icon, message)
    }

    override fun requestPermissions(permissionSet: PermissionsEnum, callback: (Boolean) -> Unit) {
        // Takes the permission list and the result code from the enum, then goes through the
        // vararg overload, which reaches the activity.
        requestPermissions(*permissionSet.permissions, resultCode = permissionSet.resultCode, callback = callback)
    }

    override fun hasPermissions(permissionSet: PermissionsEnum): List<Boolean> {
        return hasPermissions(*permissionSet.permissions)
    }

    override fun showTopMessage(message: String, imageSrc: Int?) {
        (activity as BaseActivity).showTopMessage(message, imageSrc)
    }

    override fun showLogPermissionsRationale(positiveCallback: () -> Unit, negativeCallback: () -> Unit) {
        (activity as BaseActivity).showLogPermissionsRationale(positiveCallback, negativeCallback)
    }

    override fun showVideoIsBeingTakenWarning() {
        (activity as BaseActivity).showVideoIsBeingTakenWarning()
    }
}
