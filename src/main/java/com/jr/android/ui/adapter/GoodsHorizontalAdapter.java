/*
 * Binds a horizontal goods card with a rank badge. It hides the advert group, shows the goods
 * group, and fills cover, logo title, commission, coupon, shop name, rank, current and
 * struck-through original price, and monthly sales. The coupon, commission, shop name and rank
 * views are shown or hidden from the data and the position on every bind, so recycled rows never
 * keep another item's state. Empty prices fall back to "0.0" before parsing, but the commission is
 * parsed directly and must be numeric.
 */
package com.jr.android.ui.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;

import com.jr.android.newModel.GoodsList;
import com.jr.android.utils.Utils;

import kotlin.jvm.internal.Intrinsics;

import lib.base.util.CommonUtils;
import lib.base.util.check.CheckUtils;

import org.quick.core.base.BaseAdapter;

import www.osheng.osapp.R;

public final class GoodsHorizontalAdapter extends BaseAdapter<GoodsList> {

    public GoodsHorizontalAdapter() {
        super(R.layout.item_goods_horizontal_plus,null);
    }

    @Override
    public void onBindData(BaseAdapter.BaseViewHolder holder, int position, GoodsList itemData, int viewType) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(itemData, "itemData");
        holder.setVisible(R.id.advertGroup, false);
        holder.setVisible(R.id.group, true);
        // Both mContext and getContext are checked with throwNpe, so binding before the adapter
        // has a context fails with a NullPointerException.
        if(mContext == null){
            Intrinsics.throwNpe();
        }
        BaseAdapter.BaseViewHolder viewHolder = holder.setImgUrlRoundRect(R.id.coverIv, itemData.getPicLogo(), CommonUtils.INSTANCE.dip2px(mContext,10f));
        Context context = this.getContext();
        if(context == null){
            Intrinsics.throwNpe();
        }
        // Commission uses one decimal here, and the earn text hides when that formatted value
        // equals "0.0". The coupon group hides for "0" or an empty amount. The rank text is
        // position plus one and shows only for positions 0 to 9, so the tenth row reads "TOP 10"
        // and later rows show none.
        BaseAdapter.BaseViewHolder itemViewHolder = viewHolder.setText(R.id.titleTv,Utils.INSTANCE.setupLogoToTextView(context, itemData.getShopType(), itemData.getTitle()))
                .setText(R.id.earnMoneyTv,"约赚" + CommonUtils.INSTANCE.numberSplit(Double.parseDouble(itemData.getCommission()),1) + "元")
                .setText(R.id.couponTv,itemData.getCouponMoney() + "元券")
                .setVisibility(Intrinsics.areEqual(itemData.getCouponMoney(), "0") || CheckUtils.INSTANCE.isEmpty(itemData.getCouponMoney()) ?  View.GONE : View.VISIBLE,R.id.couponGroup)
                .setVisibility(!Intrinsics.areEqual(CommonUtils.INSTANCE.numberSplit(Double.parseDouble(itemData.getCommission()), 1), "0.0") ? View.VISIBLE : View.GONE,R.id.earnMoneyTv)
                .setVisibility(itemData.getShopName() != null ?  View.VISIBLE : View.GONE,R.id.shopNameTv)
                .setText(R.id.shopNameTv,String.valueOf(itemData.getShopName()))
                .setText(R.id.rankTv,"TOP " + (position + 1))
                .setVisibility(position < 10 ?  View.VISIBLE : View.GONE,R.id.rankTv);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("¥");
        // An empty end price is replaced by "0.0" before parsing. The span starts at the length
        // minus the formatted number's length, so only the digits grow 1.5x.
        spannableStringBuilder.append(CommonUtils.INSTANCE.numberSplit(Double.parseDouble(String.valueOf(CheckUtils.INSTANCE.isEmpty(itemData.getEndPrice()) ? "0.0" : itemData.getEndPrice()))));
        spannableStringBuilder.setSpan(new RelativeSizeSpan(1.5f),spannableStringBuilder.length() - CommonUtils.INSTANCE.numberSplit(Double.parseDouble(String.valueOf(CheckUtils.INSTANCE.isEmpty(itemData.getEndPrice()) ? "0.0" : itemData.getEndPrice()))).length(),spannableStringBuilder.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        BaseAdapter.BaseViewHolder priceViewHolder = itemViewHolder.setText(R.id.priceTv,spannableStringBuilder);

        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
        spannableStringBuilder2.append("¥");
        spannableStringBuilder2.append(CommonUtils.INSTANCE.numberSplit(Double.parseDouble(String.valueOf(CheckUtils.INSTANCE.isEmpty(itemData.getPrice()) ? "0.0" : itemData.getPrice()))));
        // The strikethrough start is computed the same way, so it covers only the original price
        // digits and leaves the ¥ sign unstruck.
        spannableStringBuilder2.setSpan(new StrikethroughSpan(),spannableStringBuilder2.length() - CommonUtils.INSTANCE.numberSplit(Double.parseDouble(String.valueOf(!CheckUtils.INSTANCE.isEmpty(itemData.getPrice()) ? itemData.getPrice() : "0.0"))).length(),spannableStringBuilder2.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The sale line wraps Utils.formatSale's monthly count in fixed prefix and unit text.
        priceViewHolder.setText(R.id.oldPriceTv,new SpannedString(spannableStringBuilder2))
                .setText(R.id.couponNameTv,itemData.getCouponMoney() + "元券")
                .setText(R.id.numTv,"疯抢" + Utils.INSTANCE.formatSale(itemData.getMonthSale(),"件") + "件");
    }
}
