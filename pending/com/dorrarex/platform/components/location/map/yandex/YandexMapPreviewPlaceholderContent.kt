/*
 * Restart lambda that reruns YandexMapPreviewPlaceholder, setting the lowest bit of the stored
 * changed flags and passing the packed result.
 */
package com.dorrarex.platform.components.location.map.yandex

import androidx.compose.runtime.Composer
import app.core.BitPacking

private class YandexMapPreviewPlaceholderContent(
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, invalidationIndex: Int) {
        val changed = BitPacking.packBits(changed or 0b1)
        YandexMapPreviewPlaceholder(composer, changed)
    }
}
