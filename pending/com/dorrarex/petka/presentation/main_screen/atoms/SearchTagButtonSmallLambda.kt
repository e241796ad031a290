package com.dorrarex.petka.presentation.main_screen.atoms

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.Modifier2

private class SearchTagButtonSmallLambda(
    internal val modifier: Modifier2,
    internal val enabled: Boolean,
    internal val onClick: () -> Unit,
    internal val changed: Int,
    internal val defaultFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // Replays SearchTagButtonSmall with the captured modifier, onClick and enabled. Only bit 0
        // is added to changed, and defaultFlags stays as captured.
        SearchTagButtonSmall(BitPacking.updateChangedFlags(changed or 1), defaultFlags, composer, modifier, onClick, enabled)
    }
}
