package org.quick.dialog

import android.app.Dialog
import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.FrameLayout
import lib.core.holder.ViewHolder
import www.osheng.osapp.R

object QuickDialog {
    /** A dialog on a layout: set it up, then show(init) shows it after init got the dialog and its views. */
    class Builder @JvmOverloads constructor(
        private val context: Context,
        private val layoutResId: Int,
        private val style: Int = R.style.appTheme_Dialog
    ) {
        private var canceledOnTouchOutside = true
        private var blockBackKey = false
        private var onDismiss: (() -> Unit)? = null
        private var width = 0
        private var height = 0
        private var anim = 0
        private var init: (Dialog, ViewHolder) -> Unit = { _, _ -> }

        fun canceledOnTouchOutside(canceled: Boolean): Builder = apply { canceledOnTouchOutside = canceled }

        /** true: the back key does not close the dialog. */
        fun blockBackKey(block: Boolean): Builder = apply { blockBackKey = block }

        fun onDismiss(listener: () -> Unit): Builder = apply { onDismiss = listener }

        /** The window's size (MATCH_PARENT, WRAP_CONTENT or pixels). */
        fun size(width: Int, height: Int): Builder = apply { this.width = width; this.height = height }

        fun animStyle(style: Int): Builder = apply { anim = style }

        /** What show() sets up the dialog and its views with. */
        fun onInit(init: (Dialog, ViewHolder) -> Unit): Builder = apply { this.init = init }

        fun show() = show(init)

        fun show(init: (Dialog, ViewHolder) -> Unit) {
            // Inflated against a parent so the dialog keeps the size its layout's root gives
            val view = LayoutInflater.from(context).inflate(layoutResId, FrameLayout(context), false)
            val dialog = Dialog(context, style)
            dialog.setContentView(view, view.layoutParams)
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
            dialog.setOnKeyListener { _, keyCode, _ -> blockBackKey && keyCode == KeyEvent.KEYCODE_BACK }
            onDismiss?.let { listener -> dialog.setOnDismissListener { listener() } }
            init(dialog, ViewHolder(view))
            dialog.show()
            dialog.window?.apply {
                if (width != 0) setLayout(width, height)
                if (anim != 0) setWindowAnimations(anim)
            }
        }
    }
}
