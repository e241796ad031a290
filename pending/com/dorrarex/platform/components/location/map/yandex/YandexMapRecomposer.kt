/*
 * Restart lambda that calls YandexMap again with exactly the arguments captured from the earlier
 * composition, so a recomposed scope repeats the same call. The stored changed flags get their
 * lowest bit set before packing, while defaultMask passes through unchanged.
 */
package com.dorrarex.platform.components.location.map.yandex

import androidx.compose.runtime.Composer
import app.core.Circle2
import app.core.LogoPosition
import app.core.MapMarker
import app.core.Modifier2
import app.core.BitPacking
import com.dorrarex.platform.components.location.map.base.compose.CameraPositionState

private class YandexMapRecomposer(
    private val modifier: Modifier2,
    private val cameraPositionState: CameraPositionState,
    private val markers: List<MapMarker>,
    private val circles: List<Circle2>,
    private val onMarkerTap: (MapMarker) -> Unit,
    private val onCircleTap: (Circle2) -> Unit,
    private val logoPosition: LogoPosition,
    private val content: (Composer, Int) -> Unit,
    private val changed: Int,
    private val defaultMask: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, invalidationIndex: Int) {
        // Arguments must follow YandexMap's parameter order, with the composer and the two flag
        // ints last.
        YandexMap(
            modifier,
            cameraPositionState,
            markers,
            circles,
            onMarkerTap,
            onCircleTap,
            logoPosition,
            content,
            composer,
            BitPacking.packBits(changed or 0b1),
            defaultMask)
    }
}
