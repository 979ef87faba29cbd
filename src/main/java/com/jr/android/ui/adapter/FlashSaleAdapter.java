/*
 * Binds a flash-sale goods card. It hides the advert group, shows the goods group, and then fills
 * in cover, logo title, estimated commission, coupon saving and final price. Commission and end
 * price go through Double.parseDouble, so both must be numeric strings or the bind throws.
 */
package com.jr.android.ui.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.jr.android.newModel.GoodsList;
import com.jr.android.utils.Utils;

import kotlin.jvm.internal.Intrinsics;

import lib.base.util.CommonUtils;

import org.quick.core.base.BaseAdapter;

import www.osheng.osapp.R;

public final class FlashSaleAdapter extends BaseAdapter<GoodsList> {

    public FlashSaleAdapter() {
        super(R.layout.item_flash_sale,null);
    }

    @Override
    public void onBindData(BaseAdapter.BaseViewHolder holder, int position, GoodsList itemData, int viewType) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(itemData, "itemData");
        holder.setVisible(R.id.advertGroup, false);
        holder.setVisible(R.id.group, true);
        // Cover corners are rounded with a 10dp radius converted to pixels for the current
        // context.
        BaseAdapter.BaseViewHolder viewHolder = holder.setImgUrlRoundRect(R.id.coverIv, itemData.getPicLogo(), CommonUtils.INSTANCE.dip2px(mContext,10f));
        // Commission is formatted to two decimals. The coupon text is hidden only when the coupon
        // amount is exactly the string "0".
        viewHolder = viewHolder.setText(R.id.titleTv,Utils.INSTANCE.setupLogoToTextView(mContext, itemData.getShopType(), itemData.getTitle()))
                .setText(R.id.earnMoneyTv,"约赚" + CommonUtils.INSTANCE.numberSplit(Double.parseDouble(itemData.getCommission()),2) + "元")
                .setText(R.id.couponTv,"省" + itemData.getCouponMoney() + "元")
                .setVisibility(!Intrinsics.areEqual(itemData.getCouponMoney(), "0") ? View.VISIBLE : View.GONE,R.id.couponTv);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("¥");
        spannableStringBuilder.append(CommonUtils.INSTANCE.numberSplit(Double.parseDouble(itemData.getEndPrice()),2));
        // The span starts at the total length minus the formatted number's length, so only the
        // digits are enlarged 1.5x and the ¥ sign keeps its size. A 5-character number gives a
        // span from 1 to 6.
        spannableStringBuilder.setSpan(new RelativeSizeSpan(1.5f),spannableStringBuilder.length() - CommonUtils.INSTANCE.numberSplit(Double.parseDouble(itemData.getEndPrice()),2).length(),spannableStringBuilder.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.setText(R.id.priceTv,new SpannedString(spannableStringBuilder));
    }
}
