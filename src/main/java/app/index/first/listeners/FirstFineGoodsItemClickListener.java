/*
 * Opens goods details for a tapped item in the first page's fine-goods list, passing the item's
 * site, goods id and video URL.
 */
package app.index.first.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jr.android.newModel.GoodsList;
import com.jr.android.ui.goods.GoodsDetailsActivity;
import com.jr.android.ui.index.first.FirstFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FirstFineGoodsItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final FirstFragment fragment;

    public FirstFineGoodsItemClickListener(FirstFragment firstFragment) {
        this.fragment = firstFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position) {
        GoodsList item = this.fragment.getFineGoodsAdapter().getItem(position);
        // A position with no item does nothing, while a null hosting activity throws
        // NullPointerException.
        if (item != null) {
            FragmentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                String site = item.getSite();
                String goodsId = item.getGoodsId();
                String videoUrl = item.getVideoUrl();
                // A null video URL is passed as an empty string, so the details screen never
                // receives null here.
                GoodsDetailsActivity.Companion.action(activity, site, goodsId, videoUrl == null ? "" : videoUrl);
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
