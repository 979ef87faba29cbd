/*
 * Draws a horizontal two-colour gradient over a path starting at the top edge; with arc set, the
 * lower edge is a curve instead of a straight line, and each colour setter redraws.
 */
package com.jr.android.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

/** The header background: a gradient whose lower edge is an arc (setAllBgColor fills it whole). */
class ArcHeaderView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var colors = intArrayOf(0xFFE53935.toInt(), 0xFFFB8C00.toInt())
    private var arc = true

    fun setColor(startColor: Int, endColor: Int) {
        colors = intArrayOf(startColor, endColor)
        arc = true
        invalidate()
    }

    fun setAllBgColor(startColor: Int, endColor: Int) {
        colors = intArrayOf(startColor, endColor)
        arc = false
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        paint.shader = LinearGradient(0f, 0f, w, 0f, colors[0], colors[1], Shader.TileMode.CLAMP)
        val path = Path().apply {
            lineTo(w, 0f)
            // With arc, the sides stop at 70% of the height and the control point at 130% bends
            // the middle down: for h = 100 the curve's lowest point is 100, the view's bottom
            // edge.
            lineTo(w, if (arc) h * 0.7f else h)
            if (arc) quadTo(w / 2, h * 1.3f, 0f, h * 0.7f) else lineTo(0f, h)
            close()
        }
        canvas.drawPath(path, paint)
    }
}
