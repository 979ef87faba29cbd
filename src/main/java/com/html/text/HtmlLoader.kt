/*
 * Parses the HTML once into styled text; into() sets that same text on each TextView it is given.
 */
package com.html.text

import android.text.Html
import android.text.Spanned
import android.widget.TextView

/** Shows HTML text in a TextView. */
class HtmlLoader private constructor(private val text: Spanned) {
    companion object {
        /**
         * A null string is parsed as an empty one, so into() then shows empty text.
         */
        fun fromHtml(html: String?): HtmlLoader = HtmlLoader(Html.fromHtml(html ?: "", Html.FROM_HTML_MODE_LEGACY))
    }

    fun into(textView: TextView) {
        textView.text = text
    }
}
