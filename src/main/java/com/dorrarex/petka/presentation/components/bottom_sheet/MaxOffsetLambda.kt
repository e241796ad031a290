/*
 * A function object that always returns Float.MAX_VALUE as an offset.
 */
package com.dorrarex.petka.presentation.components.bottom_sheet

internal object MaxOffsetLambda : () -> Float {
    override fun invoke(): Float {
        return Float.MAX_VALUE
    }
}
