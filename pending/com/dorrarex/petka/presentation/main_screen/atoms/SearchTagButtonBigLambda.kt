/*
 * Holds the arguments of one SearchTagButtonBig call so Compose can call it again with the same
 * modifier, onClick and defaultFlags, and with changed updated by BitPacking.updateChangedFlags.
 */
package com.dorrarex.petka.presentation.main_screen.atoms

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.Modifier2

private class SearchTagButtonBigLambda(
    internal val modifier: Modifier2,
    internal val onClick: () -> Unit,
    internal val changed: Int,
    internal val defaultFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        SearchTagButtonBig(BitPacking.updateChangedFlags(changed or 1), defaultFlags, composer, modifier, onClick)
    }
}
