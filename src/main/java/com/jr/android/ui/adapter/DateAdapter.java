/*
 * Binds one time slot per row, forces each row to a fixed width, and highlights the row at
 * selectPosition by selecting its background and both text views.
 */
package com.jr.android.ui.adapter;

import com.jr.android.newModel.SpecialData;
import common.kit.util.TimeUtils;
import com.jr.android.utils.Utils;

import kotlin.jvm.internal.Intrinsics;

import org.quick.core.base.BaseAdapter;

import www.osheng.osapp.R;

public final class DateAdapter extends BaseAdapter<SpecialData> {

    /**
     * Width written into every row's layout params at bind time, so each row view must already
     * have layout params.
     */
    public final int itemWidth;
    /**
     * Starts at 0, so the first row is highlighted until it is changed; the setter only stores the
     * value, and rows change only when they are next bound.
     */
    public int selectPosition;

    public DateAdapter(int itemWidth) {
        super(R.layout.layout_time,null);
        this.itemWidth = itemWidth;
    }

    public final int getItemWidth() {
        return itemWidth;
    }

    public final int getSelectPosition() {
        return selectPosition;
    }

    public final void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    public void onBindData(BaseAdapter.BaseViewHolder holder, int position, SpecialData itemData, int viewType) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(itemData, "itemData");
        holder.itemView.getLayoutParams().width = itemWidth;
        // The slot name fills the clock part, so a name of "10:00" gives today's date followed by
        // "10:00:00"; when compareTime returns true for that string, the first status label is
        // shown.
        String format = "%s %s:00";
        Object[] args = new Object[]{TimeUtils.INSTANCE.toStr(TimeUtils.INSTANCE.timeInMillis(), TimeUtils.INSTANCE.getYMD()), itemData.getName()};
        String time = String.format(format, args);
        boolean isStart = Utils.INSTANCE.compareTime(time);
        holder.setText(R.id.timeTv,itemData.getName())
                .setText(R.id.statusTv,isStart ? "已开抢" : "即将开枪")
                .setSelect(R.id.bgContainer,position == selectPosition)
                .setSelect(R.id.timeTv,position == selectPosition)
                .setSelect(R.id.statusTv,position == selectPosition);
    }
}
