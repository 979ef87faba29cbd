/*
 * Lists hot goods of one category. The "title" extra labels the back button, and the "id" extra,
 * read as an Int, feeds HourListCallback, which fills the GoodsModelAdapter. Taps go to
 * HourListItemClickListener, and the back button to HourListBackClickListener.
 */
package com.jr.android.ui.index.first

import android.os.Bundle
import android.widget.TextView
import app.index.first.listeners.HourListBackClickListener
import app.index.first.listeners.HourListCallback
import app.index.first.listeners.HourListItemClickListener
import com.jr.android.BaseActivity
import com.jr.android.ResId
import com.jr.android.ui.adapter.GoodsModelAdapter
import org.quick.core.widgets.RecyclerViewXX
import www.osheng.osapp.R

/** The past hour's hot goods of a category (extras "id" and "title"), 20 a page, more on scroll. */
class HourListActivity : BaseActivity() {
    val adapter = GoodsModelAdapter()
    /**
     * Read on each access. A missing or non-numeric id gives 0: for example, "12" gives 12 and
     * "abc" gives 0.
     */
    val id: Int get() = intent.getStringExtra("id")?.toIntOrNull() ?: 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hour_list)
        findViewById<TextView>(R.id.backTv).text = "返回  " + (intent.getStringExtra("title") ?: "")
        findViewById<TextView>(R.id.backTv).setOnClickListener(HourListBackClickListener(this))
        adapter.onItemClickListener = HourListItemClickListener(this)
        findViewById<RecyclerViewXX>(ResId.recyclerView).recyclerViewX.adapter = adapter
        // The adapter is attached first, so the first page has a list to fill.
        findViewById<RecyclerViewXX>(ResId.recyclerView).recyclerViewX.refresh(HourListCallback(this), true)
    }
}
