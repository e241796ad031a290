/*
 * Keeps a selection set in observable Compose state; the Saver stores that set and restores it
 * into a new holder.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver

internal class SegmentsState(initialSelectedValues: MutableSet<Any?>) {

    val selectedValues = mutableStateOf(initialSelectedValues)

    companion object {
        val Saver = Saver<SegmentsState, MutableSet<Any?>>(
            save = { it.selectedValues.value }, restore = { SegmentsState(initialSelectedValues = it) })
    }
}
