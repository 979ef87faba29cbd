package com.jr.android.ui.adapter;

import com.jr.android.newModel.Bank;

import org.quick.core.base.BaseAdapter;

import www.osheng.osapp.R;

/** The privilege rank list: the most bought brands, logo and name. */
public class PrivieveRankAdapter extends BaseAdapter<Bank> {
    public PrivieveRankAdapter() {
        super(R.layout.item_rank, null);
    }

    @Override
    public void onBindData(BaseViewHolder holder, int position, Bank itemData, int viewType) {
        holder.setImgUrl(R.id.coverIv, itemData.logo).setText(R.id.titleTv, itemData.name);
    }
}
