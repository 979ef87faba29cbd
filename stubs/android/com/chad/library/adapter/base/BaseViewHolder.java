// Stand-in for BaseRecyclerViewAdapterHelper 2.x com.chad.library.adapter.base.BaseViewHolder:
// a RecyclerView holder that caches the child views it looks up by id.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View view) { super(view); }

    /** The child of itemView with this id (null when absent), looked up once. */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View v = views.get(id);
        if (v == null && (v = itemView.findViewById(id)) != null) views.put(id, v);
        return (V) v;
    }
}
