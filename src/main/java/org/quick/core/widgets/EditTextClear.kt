package org.quick.core.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** The app's text field. */
class EditTextClear(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs)
