/*
 * Shows one line that scrolls sideways. A TextView marquee runs only while the view is selected,
 * so continueRoll and stopRoll toggle selection, and setting content restarts the roll.
 */
package org.quick.core.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** One line of text that scrolls sideways while it rolls. */
class MarqueeView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    var content: String?
        get() = text?.toString()
        set(value) {
            text = value
            continueRoll()
        }

    init {
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // -1 repeats the marquee without end.
        marqueeRepeatLimit = -1
    }

    fun continueRoll() {
        isSelected = true
    }

    fun stopRoll() {
        isSelected = false
    }
}
