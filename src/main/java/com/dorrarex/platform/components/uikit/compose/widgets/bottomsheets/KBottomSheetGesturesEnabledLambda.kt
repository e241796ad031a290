/*
 * Each call creates a new mutableStateOf holder seeded with the captured isGesturesEnabled flag.
 * Readers keep the holder, not the Boolean, so they see later changes.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.bottomsheets

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class KBottomSheetGesturesEnabledLambda(
    private val isGesturesEnabled: Boolean,
) : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(isGesturesEnabled)
    }
}
