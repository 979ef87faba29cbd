/*
 * Handles a tap on the first page's date list. It stores the tapped item as the selection, moves
 * the adapter's selected position there, redraws every row, then reloads the flash-sale list.
 */
package app.index.first.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jr.android.ui.index.first.FirstFragment;

import com.jr.android.ResId;
import org.quick.core.widgets.RecyclerViewX;

public final class FirstFragmentItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final FirstFragment fragment;

    public FirstFragmentItemClickListener(FirstFragment firstFragment) {
        this.fragment = firstFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position) {
        this.fragment.setSelectItem(this.fragment.getDateAdapter().getItem(position));
        this.fragment.getDateAdapter().setSelectPosition(position);
        // A full redraw lets rows bound before the change update against the new selected
        // position.
        this.fragment.getDateAdapter().notifyDataSetChanged();
        ((RecyclerViewX) this.fragment.getView().findViewById(ResId.flashSaleRv)).refresh();
    }
}
