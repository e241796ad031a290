/*
 * Runs the preview inside UiKitTheme with MapOverlayButtonSingletons.previewContent, unless
 * updated is 0 and e1.y() holds. It then stores in d_2 a new updater carrying the packed flags.
 */
package com.dorrarex.platform.components.location.map.presentation

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import app.core.BitPacking

internal class MapOverlayButtonPreviewUpdater(private val changed: Int) : (d, Int) -> Unit {
    override fun invoke(d1: d, i: Int) {
        val updated = BitPacking.packBits(changed or 1)
        val e1 = d1 as e
        e1.a0(-622946120)
        if (updated == 0 && e1.y()) {
            e1.S()
        } else {
            UiKitTheme(null, null, false, MapOverlayButtonSingletons.previewContent, e1, 3072, 7)
        }
        e1.s()?.d_2 = MapOverlayButtonPreviewUpdater(updated)
    }
}
