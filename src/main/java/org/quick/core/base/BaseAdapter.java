/*
 * Adapts BaseQuickAdapter to a bind callback that also receives the position and view type.
 * convert forwards each row to onBindData, and onItemClick turns the library's item listener into
 * a three-argument Kotlin function. The nested holder adds text, selection, visibility and Glide
 * image helpers that return the holder, so bindings chain.
 */
package org.quick.core.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The app's list adapters: bind each item in onBindData with the holder's helpers. */
public abstract class BaseAdapter<T> extends BaseQuickAdapter<T, BaseAdapter.BaseViewHolder> {

    public BaseAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public abstract void onBindData(BaseViewHolder holder, int position, T itemData, int viewType);

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        // getAdapterPosition is RecyclerView.NO_POSITION (-1) while a layout update is pending.
        onBindData(holder, holder.getAdapterPosition(), item, holder.getItemViewType());
    }

    public Context getContext() {
        return mContext;
    }

    /** A tap on an item gives its view, position and data. */
    public void onItemClick(final Function3<? super View, ? super Integer, ? super T, Unit> listener) {
        // getItem is looked up by the clicked position at tap time, so the listener sees the
        // current data.
        setOnItemClickListener((adapter, view, position) -> listener.invoke(view, position, getItem(position)));
    }

    public static class BaseViewHolder extends com.chad.library.adapter.base.BaseViewHolder {
        public BaseViewHolder(View view) {
            super(view);
        }

        public BaseViewHolder setText(int id, CharSequence text) {
            ((TextView) getView(id)).setText(text);
            return this;
        }

        public BaseViewHolder setSelect(int id, boolean selected) {
            getView(id).setSelected(selected);
            return this;
        }

        public TextView getTextView(int id) {
            return (TextView) getView(id);
        }

        /**
         * The visibility comes first and the view id second, the reverse of setVisible.
         */
        public BaseViewHolder setVisibility(int visibility, int id) {
            getView(id).setVisibility(visibility);
            return this;
        }

        public BaseViewHolder setVisible(int id, boolean visible) {
            // false means GONE, so the view also gives up its space. Use setVisibility to get
            // INVISIBLE.
            getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
            return this;
        }

        public BaseViewHolder setImgUrl(int id, String url) {
            ImageView view = (ImageView) getView(id);
            // A fixed colour drawable fills the view until Glide has loaded the image.
            Glide.with(view).load(url).placeholder(new ColorDrawable(0xFFDDDDDD)).into(view);
            return this;
        }

        public BaseViewHolder setImgUrlRoundRect(int id, String url, int radius) {
            ImageView view = (ImageView) getView(id);
            Glide.with(view).load(url).placeholder(new ColorDrawable(0xFFDDDDDD))
                    .transform(new RoundedCorners(Math.max(radius, 1))).into(view);
            return this;
        }

        @Override
        public BaseViewHolder addOnClickListener(int... viewIds) {
            // Overridden only to return this holder type, so chained calls keep access to the
            // helpers above.
            super.addOnClickListener(viewIds);
            return this;
        }
    }
}
