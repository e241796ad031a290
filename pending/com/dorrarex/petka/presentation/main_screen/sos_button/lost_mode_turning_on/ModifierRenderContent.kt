/*
 * Composable lambda that calls the screen's Render again with the stored modifier and changed
 * flags, and ignores the changed value it is passed.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.Modifier2

internal class ModifierRenderContent(
	private val component: LostModeTurningOnComponentScreen,
	private val modifier: Modifier2,
	private val changed: Int,
) : Function2<Composer, Int, Unit> {

	override fun invoke(composer: Composer, ignoredChanged: Int) {
		component.Render(modifier, composer, BitPacking.updateChangedFlags(changed or 0x1))
	}
}
