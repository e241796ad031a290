/*
 * Hosts the mini-profile preview: it opens a restart group, composes UiKitTheme with the preview
 * body as remembered content, then closes the group. When the group yields a scope, it registers a
 * new host so Compose can rerun this same call.
 */
package com.dorrarex.petka.presentation.main_screen.profile.mini_profile

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.ComposableUtils
import app.core.MiniProfilePreviewConfig
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

private class MiniProfilePreviewHost(config: MiniProfilePreviewConfig?, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // this.changed is the constructor value, not the parameter of the same name. Its low bit
        // is set before packing, and the result seeds the restarted copy.
        val packed = BitPacking.packBits(this.changed or 1)
        composer.startRestartGroup(975213791)
        UiKitTheme(
            null,
            null,
            false,
            ComposableUtils.rememberComposableLambda(composer, -399349912, true, MiniProfilePreviewContent(null)),
            composer,
            3072,
            7
        )
        // The safe call skips registering a restart whenever endRestartGroup returns null.
        composer.endRestartGroup()?.updateScope(MiniProfilePreviewHost(null, packed))
    }
}
