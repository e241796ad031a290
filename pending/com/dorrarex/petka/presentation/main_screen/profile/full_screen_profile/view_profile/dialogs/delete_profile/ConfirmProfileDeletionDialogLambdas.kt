/*
 * Supplies a fixed lambda that composes MainScreenConfirmProfileDeletionDialog with a constant
 * sample name and callbacks for dismiss and confirm that do nothing.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.dialogs.delete_profile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

internal object ConfirmProfileDeletionDialogLambdas {

	val dialogLambda: Function2<Composer, Int, Unit> = object : Function2<Composer, Int, Unit> {

		override fun invoke(composer: Composer, changed: Int) {
			// Skips only when the masked changed flags equal 2 and the composer is skipping.
			if ((changed and 0xb) != 2 || !(composer as ComposerImpl).skipping) {
				MainScreenConfirmProfileDeletionDialog(
					"Тригонометрическая функция острого угла",
					NoOpDismissLambda,
					NoOpConfirmLambda,
					composer, 438,
				)
			} else {
				composer.skipToGroupEnd()
			}
		}
	}
}
