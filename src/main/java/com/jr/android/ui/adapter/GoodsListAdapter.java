/*
 * Binds each GoodsList to the shared goods item layout: the cover from its logo url, its title,
 * and its end price with a yuan sign in front.
 */
package com.jr.android.ui.adapter;

import com.jr.android.newModel.GoodsList;

import org.quick.core.base.BaseAdapter;

import www.osheng.osapp.R;

/** A list of goods: cover, title and price after coupon. */
public class GoodsListAdapter extends BaseAdapter<GoodsList> {
    public GoodsListAdapter() {
        super(R.layout.item_goods, null);
    }

    @Override
    public void onBindData(BaseViewHolder holder, int position, GoodsList itemData, int viewType) {
        // The price is joined on as it is, so an end price of "9.9" shows "¥9.9". No rounding or
        // formatting happens here.
        holder.setImgUrl(R.id.coverIv, itemData.getPicLogo())
                .setText(R.id.titleTv, itemData.getTitle())
                .setText(R.id.priceTv, "¥" + itemData.getEndPrice());
    }
}
