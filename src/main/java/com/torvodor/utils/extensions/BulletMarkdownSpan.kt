/*
 * A BulletSpan with default settings whose leading-margin drawing passes every argument to
 * BulletSpan, so bullets render exactly as the platform draws them.
 */
package com.torvodor.utils.extensions

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.BulletSpan

class BulletMarkdownSpan : BulletSpan() {
    override fun drawLeadingMargin(
        canvas: Canvas, paint: Paint, x: Int, dir: Int, top: Int,
        baseline: Int, bottom: Int, text: CharSequence, start: Int, end: Int,
        first: Boolean, layout: Layout?
    ) {
        super.drawLeadingMargin(
            canvas, paint, x, dir, top,
            baseline, bottom, text, start, end,
            first, layout
        )
    }
}
