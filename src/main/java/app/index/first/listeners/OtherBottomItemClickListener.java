/*
 * Opens goods details for a tapped item in an OtherFragment's bottom goods list, passing the
 * item's site, goods id and video URL.
 */
package app.index.first.listeners;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jr.android.newModel.GoodsList;
import com.jr.android.ui.goods.GoodsDetailsActivity;
import com.jr.android.ui.index.first.OtherFragment;

import kotlin.jvm.internal.Intrinsics;

public final class OtherBottomItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final OtherFragment fragment;

    public OtherBottomItemClickListener(OtherFragment otherFragment) {
        this.fragment = otherFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position) {
        GoodsList item = this.fragment.getBottomAdapter().getItem(position);
        // No item at the position means no action, but a fragment without a context throws
        // NullPointerException.
        if (item != null) {
            Context context = this.fragment.getContext();
            if (context != null) {
                // The video URL is passed as it is, possibly null, without the empty-string
                // fallback that the first page's fine-goods listener applies.
                GoodsDetailsActivity.Companion.action(context, item.getSite(), item.getGoodsId(), item.getVideoUrl());
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
