package com.jr.android.ui.adapter;

import com.jr.android.newModel.TequanBrandData;

import org.quick.core.base.BaseAdapter;

import www.osheng.osapp.R;

/** The privilege brand list: a section per category with its brands. */
public class Brand2Adapter extends BaseAdapter<TequanBrandData> {
    public Brand2Adapter() {
        super(R.layout.item_brand, null);
    }

    @Override
    public void onBindData(BaseViewHolder holder, int position, TequanBrandData itemData, int viewType) {
        holder.setText(R.id.titleTv, itemData.name).setText(R.id.subTitleTv, itemData.brands);
    }
}
