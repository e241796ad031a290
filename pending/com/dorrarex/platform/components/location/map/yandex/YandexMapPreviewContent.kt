/*
 * Restart lambda for a preview composable. It opens a restart group and skips to the group end
 * when nothing changed and the composer is skipping. Otherwise it calls YandexMap with every
 * argument null, then registers a fresh instance so the scope can rerun.
 */
package com.dorrarex.platform.components.location.map.yandex

import androidx.compose.runtime.Composer
import app.core.BitPacking

private class YandexMapPreviewContent(
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, invalidationIndex: Int) {
        val changed = BitPacking.packBits(changed or 0b1)
        composer.startRestartGroup(1034275059)
        if (changed == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // All parameters take their default values
            YandexMap(null, null, null, null, null, null, null, null, composer, 0, 255)
        }
        composer.endRestartGroup()?.updateScope(YandexMapPreviewContent(changed))
    }
}
