package com.jr.android.ui.test

import android.os.Bundle
import app.test.TestGoodsParams
import com.jr.android.BaseActivity
import org.quick.core.base.BaseAdapter
import org.quick.core.widgets.RecyclerViewX

/** A test list: TestGoodsParams asks for its rows, five "123" rows an answer. */
class TestActivity : BaseActivity() {
    var number = 0
    val adapter = object : BaseAdapter<String>(android.R.layout.simple_list_item_1, null) {
        override fun onBindData(holder: BaseAdapter.BaseViewHolder, position: Int, itemData: String, viewType: Int) {
            holder.setText(android.R.id.text1, itemData)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = RecyclerViewX(this)
        setContentView(list)
        list.adapter = adapter
        // No load-more: the next request is the odd one, whose URL is outside this machine
        list.refresh(TestGoodsParams(this), false)
    }
}
