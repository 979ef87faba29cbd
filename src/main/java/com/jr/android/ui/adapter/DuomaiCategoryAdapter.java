/*
 * Binds one category name per row and styles the checked category apart from the rest. The checked
 * row shows its indicator line and gets the first background color and a bold name. Every other
 * row hides the line and gets the second color and normal weight.
 */
package com.jr.android.ui.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.jr.android.newModel.DuomaiCategory;

import kotlin.jvm.internal.Intrinsics;

import org.quick.core.base.BaseAdapter;

import www.osheng.osapp.R;

public final class DuomaiCategoryAdapter extends BaseAdapter<DuomaiCategory> {

    public DuomaiCategoryAdapter() {
        super(R.layout.item_duomai_category, null);
    }

    @Override
    public void onBindData(BaseAdapter.BaseViewHolder holder, int position, DuomaiCategory itemData, int viewType) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(itemData, "itemData");
        TextView nameView = holder.getTextView(R.id.name);
        // Intrinsics.throwNpe throws a NullPointerException, so a layout without the name view
        // fails here instead of at setText.
        if(nameView == null){
            Intrinsics.throwNpe();
        }
        nameView.setText(itemData.getName());
        // Both branches set the line, background and typeface, so a recycled view never keeps the
        // previous item's styling.
        Typeface typeface;
        // Styling depends only on the item's isCheck flag, so moving the highlight means updating
        // the flags and rebinding the affected rows.
        if (itemData.isCheck()) {
            holder.setVisibility(View.VISIBLE, R.id.line);
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            typeface = Typeface.defaultFromStyle(Typeface.BOLD);
        } else {
            holder.setVisibility(View.GONE, R.id.line);
            holder.itemView.setBackgroundColor(Color.parseColor("#F7F7F7"));
            typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
        }

        nameView.setTypeface(typeface);
    }
}
