/*
 * Re-invokes LostModeTurningOnScreen with every argument captured at construction. A later call
 * therefore rebuilds the screen with the same callbacks, flags, form and modifier.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import app.core.BitPacking
import app.core.Modifier2

internal class LostModeTurningOnScreenUpdateLambda(
    private val onBackButtonClicked: () -> Unit,
    private val isTurnOnButtonEnabled: Boolean,
    private val onTurnOnButtonClicked: () -> Unit,
    private val shouldShowOwnerInfoForm: Boolean,
    private val ownerInfoForm: (modifier: Modifier2, Composer, Int) -> Unit,
    private val modifier: Modifier2,
    private val changed: Int,
    private val defaultFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The change flags come from the captured changed with bit 0 set; for example, 6 becomes 7
        // before updateChangedFlags. defaultFlags is passed through unchanged.
        LostModeTurningOnScreen(
            onBackButtonClicked,
            isTurnOnButtonEnabled,
            onTurnOnButtonClicked,
            shouldShowOwnerInfoForm,
            ownerInfoForm,
            modifier,
            composer,
            BitPacking.updateChangedFlags(changed or 1),
            defaultFlags
        )
    }

}
