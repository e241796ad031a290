/*
 * Re-measures every child whose layout width is MATCH_PARENT so it spans this layout's measured
 * width minus horizontal padding, keeping the height the base pass gave it.
 */
package com.dorrarex.uikit2.widget.snackbar

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import app.core.BaseSnackBarLayout

@SuppressLint("RestrictedApi")
class SnackBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseSnackBarLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The base pass must run first, because measuredWidth and each child's measuredHeight read
        // below come from it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthWithoutPaddings = measuredWidth - paddingLeft - paddingRight
        val childCount = childCount

        (0..childCount).forEach { index ->
            val child = getChildAt(index)
            child ?: return@forEach

            // Only MATCH_PARENT children are re-measured, and the height spec reuses their
            // first-pass height as EXACTLY, so only the width changes.
            if (child.layoutParams.width == LayoutParams.MATCH_PARENT) {
                child.measure(
                    MeasureSpec.makeMeasureSpec(widthWithoutPaddings, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(child.measuredHeight, MeasureSpec.EXACTLY)
                )
            }
        }
    }
}
