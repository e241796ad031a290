/*
 * Previews the tag-place line for one description. A restart group checks whether the description
 * changed and skips if not; otherwise it draws UiKitTheme around a remembered lambda rendering
 * GeoDescription, then registers a new instance with the same description.
 */
package com.dorrarex.petka.presentation.main_screen.atoms

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.ComposableUtils
import app.core.KtagGeoDescription
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

internal class GeoDescriptionBottomBarPreview(private val description: KtagGeoDescription, private val changed: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(p0: Composer, p1: Int) {
        val composer: Composer = p0.startRestartGroup(799852068)
        val dirty = BitPacking.updateChangedFlags(changed or 1)
        val flags: Int
        // Unset description bits are filled by comparing the description with the composer's
        // stored value: 4 if changed, 2 if equal, so an equal value lets the group skip.
        if (dirty and 0xe == 0) {
            flags = (if (p0.changed(description)) {
                4
            } else {
                2
            }) or dirty
        } else {
            flags = dirty
        }
        if (flags and 0xb == 2 && composer.skipping) {
            p0.skipToGroupEnd()
        } else {
            UiKitTheme(
                content = ComposableUtils.rememberComposableLambda(composer, -968401363, true, GeoDescriptionBottomBarPreviewContent(
                    description)), composer = composer, changed = 3072, mask0 = 7)
        }
        val endRestartGroup = p0.endRestartGroup()
        if (endRestartGroup != null) {
            val block: Function2<Composer, Int, Unit> = GeoDescriptionBottomBarPreview(description, dirty)
            endRestartGroup.updateScope(block)
        }
    }
}
