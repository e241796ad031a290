/*
 * Composes a preview in which UiKitTheme wraps DefaultContentHeaderContentLambdas.lambda1, inside
 * its own restart group. invoke packs the stored flags, then either composes the theme or skips.
 * It registers a new instance holding the packed flags as the restart scope, so later
 * recompositions replay the preview through the same class.
 */
package com.dorrarex.petka.presentation.components.scroll

import androidx.compose.runtime.Composer
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import app.core.BitPacking
import kotlin.jvm.internal.Lambda

internal class DefaultContentHeaderPreviewUpdate(
    val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val tmpChanged = BitPacking.packBits(changedFlags or 1)
        val tmpComposer = composer.startRestartGroup(2018344831)
        // The theme is composed whenever the packed flags are non-zero or the composer is not
        // skipping. Only zero flags together with a skipping composer take the skip branch.
        if (tmpChanged != 0 || !tmpComposer.skipping) {
            UiKitTheme(
                null,
                null,
                false,
                DefaultContentHeaderContentLambdas.lambda1,
                tmpComposer,
                0xC00,
                0x7,
            )
        } else {
            tmpComposer.skipToGroupEnd()
        }
        tmpComposer.endRestartGroup()?.updateScope(
            DefaultContentHeaderPreviewUpdate(
                tmpChanged,
            ),
        )
    }
}
