/*
 * Opens goods details for a tapped item in an OtherFragment's hour list, reading the public Site,
 * GoodsId and VideoUrl fields of GoodsModel.DataBean.
 */
package app.index.first.listeners;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jr.android.newModel.GoodsModel;
import com.jr.android.ui.goods.GoodsDetailsActivity;
import com.jr.android.ui.index.first.OtherFragment;

import kotlin.jvm.internal.Intrinsics;

public final class OtherHourItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final OtherFragment fragment;

    public OtherHourItemClickListener(OtherFragment otherFragment) {
        this.fragment = otherFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position) {
        GoodsModel.DataBean item = this.fragment.getHourRvAdapter().getItem(position);
        // An empty position is ignored, but a missing context throws NullPointerException.
        if (item != null) {
            Context context = this.fragment.getContext();
            if (context != null) {
                String site = item.Site;
                // Each field is checked before use, and a null one throws IllegalStateException.
                // An item with no video URL therefore fails here rather than opening details.
                Intrinsics.checkExpressionValueIsNotNull(site, "Site");
                String goodsId = item.GoodsId;
                Intrinsics.checkExpressionValueIsNotNull(goodsId, "GoodsId");
                String videoUrl = item.VideoUrl;
                Intrinsics.checkExpressionValueIsNotNull(videoUrl, "VideoUrl");
                GoodsDetailsActivity.Companion.action(context, site, goodsId, videoUrl);
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
