// Stand-in for Anko (org.jetbrains.anko, not served by the registry): the three write-only
// extension properties the app assigns. As in Anko, their getters cannot be used.
package org.jetbrains.anko

import android.view.View
import android.widget.ImageView
import android.widget.TextView

var ImageView.imageResource: Int
    get() = throw UnsupportedOperationException("imageResource has no getter")
    set(value) = setImageResource(value)

var View.backgroundResource: Int
    get() = throw UnsupportedOperationException("backgroundResource has no getter")
    set(value) = setBackgroundResource(value)

var TextView.textColor: Int
    get() = throw UnsupportedOperationException("textColor has no getter")
    set(value) = setTextColor(value)
