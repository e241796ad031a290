/*
 * Composes one MapButton with the ic_geo_zoom drawable and an empty click handler. It skips when
 * changed and 0xB equals 2 and the composer is skipping; otherwise it passes changed 0x30 and
 * default 4.
 */
package com.dorrarex.petka.presentation.components.map

import androidx.compose.runtime.Composer
import com.dorrarex.petka.R
import kotlin.jvm.internal.Lambda

internal object MapButtonZoomLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 0xB == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        MapButtonUi.MapButton(
            icon = R.drawable.ic_geo_zoom,
            onClick = {},
            modifier = null,
            composer = composer,
            changed = 0x30,
            default = 4,
        )
    }
}
