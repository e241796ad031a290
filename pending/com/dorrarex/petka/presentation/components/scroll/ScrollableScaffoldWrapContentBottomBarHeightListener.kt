package com.dorrarex.petka.presentation.components.scroll

import androidx.compose.runtime.p0
import app.core.Density
import app.core.IntStateHolder
import app.core.PackedIntSize

/**
 * Keeps only the height from each size report and drops the width.
 */
private class ScrollableScaffoldWrapContentBottomBarHeightListener(
    private val density: Density,
    private val bottomBarHeightPx: IntStateHolder,
) : (PackedIntSize) -> Unit {
    override fun invoke(packedSize: PackedIntSize) {
        // The height is held in the lower 32 bits of the packed size
        (bottomBarHeightPx as p0).l((packedSize.packedValue and 0xffffffffL).toInt())
    }
}
