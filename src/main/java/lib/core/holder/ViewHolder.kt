/*
 * Wraps a dialog's root view and looks up each child by id on every call. setText and setOnClick
 * return the holder so calls chain, and each click listener also receives the holder.
 */
package lib.core.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

/** The views of a dialog by id. */
class ViewHolder(val itemView: View) {
    fun setText(id: Int, text: CharSequence?): ViewHolder {
        itemView.findViewById<TextView>(id).text = text
        return this
    }

    fun setOnClick(listener: (View, ViewHolder) -> Unit, vararg ids: Int): ViewHolder {
        ids.forEach { id -> itemView.findViewById<View>(id).setOnClickListener { listener(it, this) } }
        return this
    }

    fun getImageView(id: Int): ImageView? = itemView.findViewById(id)
}
