/*
 * Stores the arguments of one LoaderContentForDialog call as a Composer lambda. Each invoke
 * replays that call with the saved modifier and default flags, sets bit 0 of the saved changed
 * value and passes it through BitPacking.packBits.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.atoms

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.Modifier2

internal class LoaderContentForDialogContent(
	private val modifier: Modifier2?,
	private val changed: Int,
	private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {

	override operator fun invoke(composer: Composer, i: Int) {
		LoaderContentForDialog(BitPacking.packBits(changed or 0x1), defaultFlags, composer, modifier)
	}
}
