package com.jr.android.ui

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import com.jr.android.BaseActivity

/** A screen that the app only opens: it shows the title it is given ("title", a text or the first of an array). */
open class PlainActivity : BaseActivity() {
    val titleText: String
        get() = intent.getStringArrayExtra("title")?.firstOrNull() ?: intent.getStringExtra("title") ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = titleText
        setContentView(TextView(this).apply {
            text = titleText
            textSize = 18f
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(32, 48, 32, 32)
        })
    }
}
