/*
 * Size-change callback that adds the part of the measured bar height beyond the status-bar inset
 * to the map's top padding. It keeps start, end and bottom as they are.
 */
package com.dorrarex.petka.presentation.main_screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

class StatusBarPaddingUpdater(
    private val layoutDirection: LayoutDirection,
    private val density: Density,
    private val mapPaddingValues: MutableState<PaddingValues>,
    private val statusBarSizeInPx: Int
) : (IntSize) -> Unit {
    /**
     * Remembers the last amount added, so the next call can take it back out and the top padding
     * stays base plus the latest extra.
     */
    private var addedTop = 0.dp

    override fun invoke(size: IntSize) {
        val barSize = size.height
        // Each call replaces the amount added by the previous call. Example: a 96px bar with a
        // 48px inset at density 2 adds 24dp.
        val extra = with(density) {
            (barSize - statusBarSizeInPx).toDp()
        }
        // Example: a base top of 16dp with an extra of 24dp gives 40dp. A later extra of 10dp then
        // gives 40 - 24 + 10 = 26dp.
        mapPaddingValues.value = PaddingValues(
            start = mapPaddingValues.value.calculateStartPadding(layoutDirection),
            top = mapPaddingValues.value.calculateTopPadding() - addedTop + extra,
            end = mapPaddingValues.value.calculateEndPadding(layoutDirection),
            bottom = mapPaddingValues.value.calculateBottomPadding()
        )
        // Must run after the padding is written, or the next call would subtract the new extra
        // instead of the one actually applied.
        addedTop = extra
    }
}
