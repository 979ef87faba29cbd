/*
 * Binds home menu entries (icon url and name) and forces every item view to the width passed in at
 * construction. The caller therefore decides how many entries fit across.
 */
package com.jr.android.ui.adapter;

import com.jr.android.model.HomeModel;

import org.quick.core.base.BaseAdapter;

import www.osheng.osapp.R;

/** The home menu grid: icon and name, a fifth of the screen wide. */
public class HomeMenuAdapter extends BaseAdapter<HomeModel.DataBean.MenuBean> {
    /**
     * In pixels, because it is assigned straight to the layout params width.
     */
    public final int itemWidth;

    public HomeMenuAdapter(int itemWidth) {
        super(R.layout.item_home_menu, null);
        this.itemWidth = itemWidth;
    }

    @Override
    public void onBindData(BaseViewHolder holder, int position, HomeModel.DataBean.MenuBean itemData, int viewType) {
        // This is set on every bind because holders are recycled. The changed params take effect
        // at the view's next layout.
        holder.itemView.getLayoutParams().width = itemWidth;
        holder.setImgUrl(R.id.coverIv, itemData.icon).setText(R.id.titleTv, itemData.name);
    }
}
