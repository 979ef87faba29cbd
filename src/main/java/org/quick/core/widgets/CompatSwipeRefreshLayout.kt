package org.quick.core.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout

/** The app's pull-to-refresh. */
open class CompatSwipeRefreshLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {
    /** Pulling refreshes only while the app bar is fully expanded. */
    fun setupAppBarLayout(appBarLayout: AppBarLayout) = appBarLayout.addOnOffsetChangedListener(
        AppBarLayout.OnOffsetChangedListener { _, offset -> isEnabled = offset == 0 })
}
