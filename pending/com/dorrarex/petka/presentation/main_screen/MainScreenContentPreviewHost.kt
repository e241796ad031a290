/*
 * Runs the preview content inside UiKitTheme within a restart group, wrapping the content block
 * with ComposableUtils.composableLambda. It then registers a new host as the block to run on
 * recomposition.
 */
package com.dorrarex.petka.presentation.main_screen

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.ComposableUtils
import app.core.MainScreenConfig
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

private class MainScreenContentPreviewHost(
    private val config: MainScreenConfig?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The incoming flags are unused. packedChanged, with its lowest bit forced on, is what the
     * next host receives, and that host packs it again on its own restart.
     */
    override fun invoke(composer: Composer, flags: Int) {
        val packedChanged = BitPacking.packBits(changed or 0b0001)
        val defaults = previewDefaults
        composer.startRestartGroup(1826913816)
        UiKitTheme(
            null,
            null,
            false,
            ComposableUtils.composableLambda(composer, -325680479, true, MainScreenContentPreviewContent(null)),
            composer,
            3072,
            7
        )
        // Register this block again so the preview can be recomposed with the same flags
        val scope = composer.endRestartGroup()
        // A null scope means there is no restart to register, so no host is created.
        if (scope != null) {
            scope.updateScope(MainScreenContentPreviewHost(null, packedChanged))
        }
    }
}
