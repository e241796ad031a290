/*
 * Ignores the total distance passed in and always returns an offset of zero.
 */
package com.dorrarex.petka.presentation.components.bottom_sheet

internal object ZeroOffsetLambda : (Float) -> Float {
    override fun invoke(totalDistance: Float): Float {
        return 0f
    }
}
