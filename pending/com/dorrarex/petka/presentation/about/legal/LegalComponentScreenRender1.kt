/*
 * A restart callback that calls LegalComponentScreen.Render again with the captured modifier and
 * change flags when Compose recomposes this scope.
 */
package com.dorrarex.petka.presentation.about.legal

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.Modifier2

internal class LegalComponentScreenRender1(
    private val screen: LegalComponentScreen,
    private val modifier: Modifier2,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // ORs 1 into the captured flags before BitPacking.packBits repacks them.
        screen.Render(modifier, composer, BitPacking.packBits(changed or 1))
    }
}
