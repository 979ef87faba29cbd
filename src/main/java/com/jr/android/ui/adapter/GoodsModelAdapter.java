/*
 * Binds each GoodsModel.DataBean to the same item layout as the goods list, reading its Pic, Title
 * and Price fields directly into cover, title and price.
 */
package com.jr.android.ui.adapter;

import com.jr.android.newModel.GoodsModel;

import org.quick.core.base.BaseAdapter;

import www.osheng.osapp.R;

/** A list of Tmall goods: cover, title and price. */
public class GoodsModelAdapter extends BaseAdapter<GoodsModel.DataBean> {
    public GoodsModelAdapter() {
        super(R.layout.item_goods, null);
    }

    @Override
    public void onBindData(BaseViewHolder holder, int position, GoodsModel.DataBean itemData, int viewType) {
        // No formatting is applied: a Price of "19.9" shows "¥19.9".
        holder.setImgUrl(R.id.coverIv, itemData.Pic)
                .setText(R.id.titleTv, itemData.Title)
                .setText(R.id.priceTv, "¥" + itemData.Price);
    }
}
