/*
 * Re-runs the screen's Render with a stored modifier and changed value, setting the lowest bit
 * before passing the value through BitPacking.updateChangedFlags.
 */
package com.dorrarex.petka.presentation.shared.edit_contact_info

import androidx.compose.runtime.d
import app.core.BitPacking
import app.core.Modifier2

internal class RenderContentAction(
	private val screen: EditOwnerContactInfoComponentScreen,
	private val modifier: Modifier2,
	private val changed: Int,
) : Function2<d, Int, Unit> {
    override fun invoke(composer: d, composerChanged: Int) {
        // The incoming composerChanged is ignored. For example, a stored changed of 6 becomes 7
        // before updateChangedFlags.
        screen.Render(modifier, composer, BitPacking.updateChangedFlags(changed or 1))
    }
}
