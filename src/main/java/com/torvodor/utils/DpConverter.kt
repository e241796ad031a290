/*
 * Converts dp to whole pixels with the fragment's display density, e.g. 8 dp at density 2.0 gives
 * 16; the fragment must be attached.
 */
package com.torvodor.utils

import android.util.TypedValue
import androidx.fragment.app.Fragment
import kotlin.math.roundToInt

internal class DpConverter(private val fragment: Fragment) : (Int) -> Int {
    override fun invoke(value: Int): Int {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                value.toFloat(),
                fragment.requireContext().resources.displayMetrics
        ).roundToInt()
    }
}
