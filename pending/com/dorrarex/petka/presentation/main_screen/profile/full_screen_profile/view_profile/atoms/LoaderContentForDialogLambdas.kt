/*
 * Holds one stateless composable lambda that shows LoaderContentForDialog with no modifier.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.atoms

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

internal object LoaderContentForDialogLambdas {

	val dialogLambda: Function2<Composer, Int, Unit> = object : Function2<Composer, Int, Unit> {

		override fun invoke(composer: Composer, changed: Int) {
			// The body is skipped only when the masked changed flags equal 2 and the composer is
			// skipping; in that case the earlier output stays in place.
			if ((changed and 0xb) != 2 || !(composer as ComposerImpl).skipping) {
				LoaderContentForDialog(0, 1, composer, null)
			} else {
				composer.skipToGroupEnd()
			}
		}
	}
}
