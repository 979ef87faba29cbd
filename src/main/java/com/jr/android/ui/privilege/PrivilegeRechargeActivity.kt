/*
 * Builds the recharge screen from the "id" and "title" extras. Two requests that carry the same id
 * fill it through NoticeCallback and ProductCallback, each of which receives this activity. The
 * selection state lives in the public fields, and each item keeps its own hasSelect flag.
 * refreshSelection redraws the flags in both lists, and refreshViews rewrites the price line from
 * selectPriceData. The file also holds the two list adapters and the plain orders screen.
 */
package com.jr.android.ui.privilege

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.urls.ApiUrls
import app.privilege.NoticeCallback
import app.privilege.ProductCallback
import com.jr.android.BaseActivity
import com.jr.android.newModel.CateProductData
import com.jr.android.newModel.ProductData
import com.jr.android.ui.PlainActivity
import org.quick.core.base.BaseAdapter
import com.jr.android.utils.HttpRequestUtils
import www.osheng.osapp.R

/** A privilege's recharge screen (extras "id", "title"): its notice, categories and prices, the first of each selected. */
class PrivilegeRechargeActivity : BaseActivity() {
    /**
     * cateList starts as an empty list but priceList starts as null, so only the prices need a
     * null check.
     */
    var cateList: List<CateProductData> = listOf()
    var priceList: List<ProductData>? = null
    var selectCateData: CateProductData? = null
    var selectPriceData: ProductData? = null
    val cateAdapter = RechargeCateAdapter()
    val priceAdapter = RechargePriceAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privilege_recharge)
        findViewById<TextView>(R.id.titleTv).text = intent.getStringExtra("title")
        findViewById<RecyclerView>(R.id.cateRv).adapter = cateAdapter
        findViewById<RecyclerView>(R.id.priceRv).adapter = priceAdapter
        // Both requests send the same id extra; if the extra is missing, getStringExtra yields
        // null as the pair's value.
        HttpRequestUtils.request(ApiUrls.sm_info, this, NoticeCallback(this), "id" to intent.getStringExtra("id"))
        HttpRequestUtils.request(ApiUrls.kami_productcate_list, this, ProductCallback(this), "id" to intent.getStringExtra("id"))
    }

    /** The lists show the selection flags anew. */
    fun refreshSelection() {
        cateAdapter.notifyDataSetChanged()
        priceAdapter.notifyDataSetChanged()
    }

    /** The selected price below the lists. */
    fun refreshViews() {
        // Name and price are joined by two spaces, so name "A" with price 10 shows "A  ¥10". With
        // no price selected, the line is cleared.
        findViewById<TextView>(R.id.moneyTv).text = selectPriceData?.let { "${it.name}  ¥${it.price}" } ?: ""
    }
}

/** The user's privilege orders. */
class PrivilegeOrderActivity : PlainActivity()

/** The recharge screen's categories; the selected one is marked. */
class RechargeCateAdapter : BaseAdapter<CateProductData>(R.layout.item_recharge, null) {
    override fun onBindData(holder: BaseViewHolder, position: Int, itemData: CateProductData, viewType: Int) {
        // The categories share the item layout with the prices, so the price view is hidden here
        // and only the title shows the selected state.
        holder.setText(R.id.titleTv, itemData.name).setVisible(R.id.priceTv, false).setSelect(R.id.titleTv, itemData.hasSelect)
    }
}

/** The recharge screen's prices; the selected one is marked. */
class RechargePriceAdapter : BaseAdapter<ProductData>(R.layout.item_recharge, null) {
    override fun onBindData(holder: BaseViewHolder, position: Int, itemData: ProductData, viewType: Int) {
        // Both texts carry the selected state, so the whole price item is marked.
        holder.setText(R.id.titleTv, itemData.name).setText(R.id.priceTv, "¥" + itemData.price)
            .setSelect(R.id.titleTv, itemData.hasSelect).setSelect(R.id.priceTv, itemData.hasSelect)
    }
}
