/*
 * Reserves no margin width, so its only effect is the canvas translation made in
 * drawLeadingMargin, which Layout calls for each line the span covers before drawing that line.
 */
package app.core

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

/**
 * Span that shifts an ellipsized last line horizontally by the padding around its ellipsis.
 */
class EllipsisMarginSpan : LeadingMarginSpan {
  override fun drawLeadingMargin(
    canvas: Canvas?,
    p: Paint?,
    x: Int,
    dir: Int,
    top: Int,
    baseline: Int,
    bottom: Int,
    text: CharSequence?,
    start: Int,
    end: Int,
    last: Boolean,
    layout: Layout?,
  ) {
    // Acts only when layout and paint are present and the line holding start is the layout's final
    // line with at least one ellipsized character; every other line is left where it is.
    if (
      layout != null &&
        p != null &&
        layout.getLineForOffset(start) == layout.lineCount - 1 &&
        layout.getEllipsisCount(layout.getLineForOffset(start)) > 0
    ) {
      // Adds the start and end paddings for that line, so 4f and 6f shift the line right by 10f.
      val ellispsizedAt: Float =
        BorderStyle.ellipsisStartPadding(layout, layout.getLineForOffset(start), p) +
          BorderStyle.ellipsisEndPadding(layout, layout.getLineForOffset(start), p)
      // A total of zero skips the translate, so the canvas is left untouched.
      if (ellispsizedAt != 0f) {
        canvas!!.translate(ellispsizedAt, 0f)
      }
    }
  }

  /**
   * Returning 0 keeps the text from being indented, so any shift comes only from the translation.
   */
  override fun getLeadingMargin(first: Boolean) = 0
}
