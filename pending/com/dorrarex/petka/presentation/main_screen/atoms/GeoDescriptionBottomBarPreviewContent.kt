/*
 * Theme content for the place-line preview: it skips when the flags mask to 2 and the composer can
 * skip, and otherwise renders GeoDescription for the stored description.
 */
package com.dorrarex.petka.presentation.main_screen.atoms

import androidx.compose.runtime.Composer
import app.core.KtagGeoDescription

internal class GeoDescriptionBottomBarPreviewContent(private val description: KtagGeoDescription) : (Composer, Int) -> Unit {
    override fun invoke(p0: Composer, p1: Int) {
        if (p1 and 0xb == 2) {
            if (p0.skipping) {
                p0.skipToGroupEnd()
                return
            }
        }
        GeoDescription(description = description, composer = p0)
    }
}
