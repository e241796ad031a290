/*
 * Renders ServicesTurningOnScreenLambdas.composableLambda3 inside UiKitTheme, with null, null and
 * false as the first three theme arguments. It then stores a new copy of itself, built from the
 * updated flags, in the d_2 field of the scope that s() returns.
 */
package com.dorrarex.petka.presentation.shared.services_turning_on

import androidx.compose.runtime.Composer
import app.core.BitPacking
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

internal class ServicesTurningOnScreenPreviewBluetoothLambda1(
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        val updatedFlags = BitPacking.updateChangedFlags(changed or 1)
        val composerImpl = composer as androidx.compose.runtime.e
        composerImpl.a0(-164081544)
        // S() takes the place of the theme call only when the updated flags are zero and y()
        // returns true; otherwise UiKitTheme is called.
        if (updatedFlags == 0 && composerImpl.y()) {
            composerImpl.S()
        } else {
            UiKitTheme(null, null, false, ServicesTurningOnScreenLambdas.composableLambda3, composerImpl, 3072, 7)
        }
        val scope = composerImpl.s()
        // No copy is stored when s() returns null.
        if (scope != null) {
            scope.d_2 =
                ServicesTurningOnScreenPreviewBluetoothLambda1(
                    updatedFlags,
                )
        }
    }
}
