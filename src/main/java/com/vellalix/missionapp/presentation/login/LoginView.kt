package com.vellalix.missionapp.presentation.login

import com.vellalix.missionapp.presentation.BaseView

interface LoginView : BaseView {
    /**
     * Clears both field errors before a new attempt is checked.
     */
    fun resetErrors()
    fun setPasswordError(errorText: String)
    fun setEmailError(errorText: String)
    /**
     * Offers the API servers to switch to; the callback gets the chosen server's name.
     */
    fun enableServerDropdown(list: List<String>, callback: (String) -> Unit)
}
