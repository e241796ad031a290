/*
 * Calls AgreementScreen again with the captured component, modifier and default flags. The
 * captured changed value gets its lowest bit set and goes through BitPacking.packBits; the flags
 * argument of invoke is unused.
 */
package com.dorrarex.platform.components.myk.auth.agreement.ui

import androidx.compose.runtime.d

import app.core.AgreementComponent
import app.core.BitPacking
import app.core.Modifier2

internal class AgreementScreenUpdateLambda(
    private val component: AgreementComponent,
    private val modifier: Modifier2,
    private val changed: Int,
    private val defaultFlags: Int,
) : Function2<d, Int, Unit> {
    override operator fun invoke(composer: d, flags: Int) {
        AgreementScreen(
            component,
            modifier,
            composer,
            BitPacking.packBits(changed or 1),
            defaultFlags
        )
    }
}
