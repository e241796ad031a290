/*
 * Captures the name, callbacks and changed flags of one MainScreenConfirmProfileDeletionDialog
 * call so the call can be replayed as a Composer lambda. The incoming int is ignored; the saved
 * flags, with bit 0 set, are packed instead.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.dialogs.delete_profile

import androidx.compose.runtime.Composer
import app.core.BitPacking

internal class MainScreenConfirmProfileDeletionDialogContent(
	private val name: String,
	private val onDismiss: Function0<Unit>,
	private val onConfirm: Function0<Unit>,
	private val changed: Int,
) : Function2<Composer, Int, Unit> {

	override operator fun invoke(composer: Composer, i: Int) {
		MainScreenConfirmProfileDeletionDialog(this.name, this.onDismiss, this.onConfirm, composer, BitPacking.packBits(this.changed or 0x1))
	}
}
