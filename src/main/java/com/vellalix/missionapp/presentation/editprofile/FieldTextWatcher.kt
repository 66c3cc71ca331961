/*
 * Bridges a text field into Rx: after every edit, the field's full current text is emitted on the
 * given subject.
 */
package com.vellalix.missionapp.presentation.editprofile

import android.text.Editable
import android.text.TextWatcher

import io.reactivex.subjects.PublishSubject

internal class FieldTextWatcher(private val variable: PublishSubject<String>) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        variable.onNext(s.toString())
    }
    /**
     * Only the final text is needed, so the before and during hooks stay empty.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
