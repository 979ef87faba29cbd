/*
 * Shows a WebFragment for the "url" extra under a bar titled by the "title" extra, both put there
 * by startAction. A back press first goes to the fragment, and the activity closes only if the
 * fragment does not use it. A "finish" message closes the page from elsewhere.
 */
package com.jr.android.ui

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.jr.android.BaseActivity
import core.base.event.Messages
import org.quick.core.base.Navigator
import www.osheng.osapp.R

/** A web page: WebFragment on the url under a bar with the title. Back goes back inside the page first; "finish" closes it. */
class WebActivity : BaseActivity() {
    companion object {
        fun startAction(context: Context?, title: String?, url: String?) {
            // A null context returns at once and opens nothing.
            Navigator(context ?: return, WebActivity::class.java).addParams("title", title).addParams("url", url).navigation()
        }
    }

    /**
     * This is looked up on each access rather than stored, so it also finds the fragment the
     * manager brought back after recreation.
     */
    private val webFragment: WebFragment? get() = supportFragmentManager.findFragmentById(R.id.webLayout) as WebFragment?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        findViewById<TextView>(R.id.titleTv).text = intent.getStringExtra("title")
        findViewById<TextView>(R.id.backTv).setOnClickListener { onBackPressed() }
        // On recreation the manager has already restored the fragment, and replacing it again
        // would throw away the restored page.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.webLayout, WebFragment.getInstance(intent.getStringExtra("url") ?: "")).commitNow()
        }
        Messages.addListener(this, { finish() }, "finish")
    }

    override fun onBackPressed() {
        // Only a true answer from the fragment keeps the page open. A false answer, or no fragment
        // at all (null), falls through to the default, which finishes the activity.
        if (webFragment?.onBackPressed() != true) super.onBackPressed()
    }
}
