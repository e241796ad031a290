package com.dorrarex.petka.presentation.main_screen.atoms

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.core.BitPacking

/**
 * Re-invokes AddNewPetButton with the captured arguments. The incoming Int is ignored, and changed
 * goes through updateChangedFlags with its lowest bit set.
 */
internal class AddNewPetButtonContent(
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {
    override fun invoke(p0: Composer, p1: Int) = AddNewPetButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        composer = p0,
        changed = BitPacking.updateChangedFlags(changed or 1),
        default = default
    )
}
