/*
 * Composable slot that accepts the isLandscape flag but ignores it, emitting no UI in either
 * orientation.
 */
package com.dorrarex.petka.presentation.shared.steps

import androidx.compose.runtime.Composable

// Empty content slot.
object StepsPageScrollableLayoutLambda1 : @Composable (Boolean) -> Unit {
    @Composable
    override fun invoke(isLandscape: Boolean) {
    }
}
