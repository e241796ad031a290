package com.torvodor.utils.extensions

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import java.util.Locale

/** The marker of one item of an ordered list: [number] followed by a dot, in a leading margin of [margin] pixels. */
class OrderedListMarkerSpan(margin: Int, private val number: Int) : LeadingMarginSpan.Standard(margin) {

    override fun drawLeadingMargin(
        canvas: Canvas, paint: Paint, x: Int, dir: Int, top: Int,
        baseline: Int, bottom: Int, text: CharSequence?, start: Int, end: Int,
        first: Boolean, layout: Layout?
    ) {
        // Marker goes only on a paragraph's first line, so wrapped lines get none.
        if (first) {
            val marker = "%d.".format(Locale.getDefault(), number)

            // The paint is shared with text drawing, so its style is restored afterwards.
            val st = paint.style
            paint.style = Paint.Style.FILL
            canvas.drawText(
                marker, (0 * dir + x).toFloat(),
                baseline.toFloat(), paint
            )
            paint.style = st
        }
    }
}
