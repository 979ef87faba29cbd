/*
 * Shows one image per ad list item, loaded from the item's path into the cover view of the special
 * item layout. No text is bound.
 */
package com.jr.android.ui.adapter;

import com.jr.android.model.HomeModel;

import org.quick.core.base.BaseAdapter;

import www.osheng.osapp.R;

/** The special card: one picture per item. */
public class SpecialAdapter extends BaseAdapter<HomeModel.DataBean.AdBean.ListBeanX> {
    public SpecialAdapter() {
        super(R.layout.item_special, null);
    }

    @Override
    public void onBindData(BaseViewHolder holder, int position, HomeModel.DataBean.AdBean.ListBeanX itemData, int viewType) {
        holder.setImgUrl(R.id.coverIv, itemData.getPath());
    }
}
