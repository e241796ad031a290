/*
 * Function object that ignores the SheetValue passed in and returns the current gesturesEnabled
 * value, so every target value gets the same answer.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.bottomsheets

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
internal class KBottomSheetSheetStateLambda(
    private val gesturesEnabled: MutableState<Boolean>,
) : (SheetValue) -> Boolean {
    override fun invoke(it: SheetValue): Boolean {
        // The state is read on each call, so a change to the flag affects the very next check.
        return gesturesEnabled.value
    }
}
