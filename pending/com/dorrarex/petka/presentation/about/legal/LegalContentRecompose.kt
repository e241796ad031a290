/*
 * A restart callback that calls LegalContent again with the captured view model, modifier, change
 * flags and default mask when Compose recomposes this scope.
 */
package com.dorrarex.petka.presentation.about.legal

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.BrowserHolder
import app.core.Modifier2

internal class LegalContentRecompose(
    private val viewModel: BrowserHolder,
    private val modifier: Modifier2,
    private val changed: Int,
    private val defaultMask: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // ORs 1 into the change flags before repacking them; the default mask passes through
        // unchanged.
        LegalContent(viewModel, modifier, composer, BitPacking.packBits(changed or 1), defaultMask)
    }
}
