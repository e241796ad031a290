/*
 * Holds the arguments of one ServiceItem call and repeats that call when invoked with a Composer.
 * The incoming flags parameter is ignored.
 */
package com.dorrarex.petka.presentation.shared.services_turning_on

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.Modifier2

internal class ServiceItemLambda2(
    private val modifier: Modifier2,
    private val isOn: Boolean,
    private val iconOn: Int,
    private val iconOff: Int,
    private val title: Int,
    private val onClick: Function0<Unit>,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        // ServiceItem takes its arguments in a different order from the constructor: icons, title
        // and the flag values come first, and modifier, onClick and isOn come last.
        ServiceItem(
            iconOn,
            iconOff,
            title,
            BitPacking.updateChangedFlags(changed or 1),
            defaults,
            composer,
            modifier,
            onClick,
            isOn,
        )
    }
}
