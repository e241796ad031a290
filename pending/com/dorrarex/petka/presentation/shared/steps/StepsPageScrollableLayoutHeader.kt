/*
 * Draws the optional title as a text element styled with the UiKit title typography and padded by
 * 24 on all four sides. When title is null, nothing is emitted.
 */
package com.dorrarex.petka.presentation.shared.steps

import androidx.compose.material3.t3
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography
import kotlin.jvm.internal.Lambda
import app.core.UiKitTypography
import app.core.sl5
import app.core.sy6

internal class StepsPageScrollableLayoutHeader(private val title: String?) :
    Lambda<Unit>(3),
    (sy6, d, Int) -> Unit {

    override fun invoke(paddingValues: sy6, composer: d, changed: Int) {
        // Nothing changed and the composer may skip this group
        if (changed and 0x51 == 16) {
            val composerImpl = composer as e
            if (composerImpl.y()) {
                composerImpl.S()
                return
            }
        }
        if (title != null) {
            val composerImpl = composer as e
            // Z(-1152023942) and q(false) bracket the read of LocalUiKitTypography through k, so
            // the pair must stay together around that read.
            composerImpl.Z(-1152023942)
            val typography = composerImpl.k(LocalUiKitTypography) as UiKitTypography
            composerImpl.q(false)
            val style = typography.title
            val modifierCompanion = sl5.a
            val spacing = 24f
            // The same spacing of 24 is passed for all four sides.
            val paddedModifier = androidx.compose.foundation.layout.a.w(modifierCompanion, spacing, spacing, spacing, spacing)
            t3.b(
                title, paddedModifier, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, style, composer, 0, 0, 65532,
            )
        }
    }
}
