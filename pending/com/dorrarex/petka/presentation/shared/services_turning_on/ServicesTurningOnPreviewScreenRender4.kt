/*
 * Stores a screen, a modifier and a changed value, and on invoke calls screen.a with them,
 * ignoring the passed flags; for example, changed 4 is sent on as 4 or 1 = 5.
 */
package com.dorrarex.petka.presentation.shared.services_turning_on

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.Modifier2

internal class ServicesTurningOnPreviewScreenRender4(
    private val screen: ServicesTurningOnPreviewComponentScreen,
    private val modifier: Modifier2,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        screen.a(modifier, composer, BitPacking.updateChangedFlags(changed or 1))
    }
}
