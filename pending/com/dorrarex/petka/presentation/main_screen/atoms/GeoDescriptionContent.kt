package com.dorrarex.petka.presentation.main_screen.atoms

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.core.BitPacking
import app.core.KtagGeoDescription

/**
 * Re-invokes GeoDescription with the captured arguments. The incoming Int is ignored, and changed
 * goes through updateChangedFlags with its lowest bit set.
 */
internal class GeoDescriptionContent(
    private val description: KtagGeoDescription,
    private val textAlign: Int,
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {
    override fun invoke(p0: Composer, p1: Int) {
        GeoDescription(description = description, textAlign = textAlign, modifier = modifier, composer = p0, changed = BitPacking.updateChangedFlags(changed or 1), default = default)
    }
}
