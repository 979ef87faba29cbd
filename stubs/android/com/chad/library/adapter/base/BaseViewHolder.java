// Stand-in for BaseRecyclerViewAdapterHelper 2.x com.chad.library.adapter.base.BaseViewHolder:
// a RecyclerView holder that caches the child views it looks up by id and reports taps on named children.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    BaseQuickAdapter<?, ?> adapter;

    public BaseViewHolder(View view) { super(view); }

    /** The child of itemView with this id (null when absent), looked up once. */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View v = views.get(id);
        if (v == null && (v = itemView.findViewById(id)) != null) views.put(id, v);
        return (V) v;
    }

    /** Taps on these children go to the adapter's OnItemChildClickListener with this row's position. */
    public BaseViewHolder addOnClickListener(int... viewIds) {
        for (int id : viewIds) {
            getView(id).setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    BaseQuickAdapter.OnItemChildClickListener l = adapter == null ? null : adapter.getOnItemChildClickListener();
                    if (l != null && getAdapterPosition() != RecyclerView.NO_POSITION) l.onItemChildClick(adapter, v, getAdapterPosition());
                }
            });
        }
        return this;
    }
}
