package app.index.first.listeners;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jr.android.newModel.GoodsModel;
import com.jr.android.ui.goods.GoodsDetailsActivity;
import com.jr.android.ui.index.first.OtherFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens goods details for the tapped hourly item; a null item does nothing.
 */
public final class OtherHourItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final OtherFragment fragment;

    public OtherHourItemClickListener(OtherFragment otherFragment) {
        this.fragment = otherFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> baseQuickAdapter, View view, int i) {
        GoodsModel.DataBean item = this.fragment.getHourRvAdapter().getItem(i);
        if (item != null) {
            GoodsDetailsActivity.Companion companion = GoodsDetailsActivity.Companion;
            Context context = this.fragment.getContext();
            if (context != null) {
                Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                String str = item.Site;
                // Site, GoodsId and VideoUrl must all be non-null; any null throws before
                // navigation.
                Intrinsics.checkExpressionValueIsNotNull(str, "Site");
                String str2 = item.GoodsId;
                Intrinsics.checkExpressionValueIsNotNull(str2, "GoodsId");
                String str3 = item.VideoUrl;
                Intrinsics.checkExpressionValueIsNotNull(str3, "VideoUrl");
                companion.action(context, str, str2, str3);
                return;
            }
            // The item was found but the fragment has no context, so this throws instead of
            // skipping.
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
