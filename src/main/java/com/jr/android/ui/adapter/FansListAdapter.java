/*
 * Fills one fan row from a FansItem: avatar and level images, nickname, WeChat number, and four
 * estimate and direct counts. It then registers the row's top view and copy icon as click targets.
 */
package com.jr.android.ui.adapter;

import com.jr.android.model.FansItem;

import kotlin.jvm.internal.Intrinsics;

import lib.base.util.check.CheckUtils;

import org.quick.core.base.BaseAdapter;

import www.osheng.osapp.R;

public final class FansListAdapter extends BaseAdapter<FansItem> {

    public FansListAdapter() {
        super(R.layout.item_fans, null);
    }

    @Override
    public void onBindData(BaseAdapter.BaseViewHolder holder, int position, FansItem itemData, int viewType) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(itemData, "itemData");
        BaseAdapter.BaseViewHolder viewHolder = holder.setImgUrl(R.id.coverIv, itemData.getAvatar());
         // An empty WeChat number shows a placeholder and hides the copy icon, so copying is
         // offered only when there is a number. A null nickname becomes the text "null" through
         // String.valueOf. getLevel_info must be non-null, and an empty icon is passed on as "".
         viewHolder = viewHolder.setText(R.id.titleTv,String.valueOf(itemData.getNickname()))
                .setText(R.id.wechatNameTv,CheckUtils.INSTANCE.isEmpty(itemData.getWeixin_no()) ? "【尚未填写微信号】" : itemData.getWeixin_no())
                .setVisible(R.id.copyIv,!CheckUtils.INSTANCE.isEmpty(itemData.getWeixin_no())).setImgUrl(R.id.levelIv, CheckUtils.INSTANCE.isEmpty(itemData.getLevel_info().getIcon()) ? "" : itemData.getLevel_info().getIcon())
                .setText(R.id.fansCountTv1,itemData.getToday_estimate())
                .setText(R.id.fansCountTv2,itemData.getThismonth_estimate())
                .setText(R.id.fansCountTv3,itemData.getToday_direct())
                .setText(R.id.fansCountTv4,itemData.getThismonth_direct()).addOnClickListener(R.id.topView)
                .addOnClickListener(R.id.copyIv);
    }
}
