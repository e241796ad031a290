/*
 * Composes UiKitTheme around MapButtonLambdas.lambda1 inside its own restart group. It skips only
 * when the packed flags are zero and the composer is skipping. It then registers a new instance of
 * itself, holding the packed flags, as the restart scope.
 */
package com.dorrarex.petka.presentation.components.map

import androidx.compose.runtime.Composer
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import app.core.BitPacking
import kotlin.jvm.internal.Lambda

internal class MapButtonPreviewContent(
    val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val tmpChanged = BitPacking.packBits(changedFlags or 1)
        val tmpComposer = composer.startRestartGroup(-1812785363)
        if (tmpChanged != 0 || !tmpComposer.skipping) {
            UiKitTheme(null, null, false, MapButtonLambdas.lambda1, tmpComposer, 0xC00, 0x7)
        } else {
            tmpComposer.skipToGroupEnd()
        }
        // A recomposition of this scope runs that new instance, so the call is replayed with the
        // flags already packed here.
        tmpComposer.endRestartGroup()?.updateScope(MapButtonPreviewContent(tmpChanged))
    }
}
