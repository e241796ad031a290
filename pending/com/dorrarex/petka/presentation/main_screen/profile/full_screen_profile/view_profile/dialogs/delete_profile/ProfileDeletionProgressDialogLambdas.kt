/*
 * Supplies two composable lambdas for a progress dialog shown during profile deletion. The first
 * receives a PetKaDialog and shows LoaderContentForDialog; the second calls showProgressDialog.
 * Each skips its body when the changed flags show unchanged input during a skipping pass.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.dialogs.delete_profile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.core.PetKaDialog
import com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.atoms.LoaderContentForDialog

internal object ProfileDeletionProgressDialogLambdas {

	val progressLambda1: Function3<PetKaDialog, Composer, Int, Unit> = object : Function3<PetKaDialog, Composer, Int, Unit> {

		override fun invoke(petKaDialog: PetKaDialog, composer: Composer, changed: Int) {
			// This three-argument form tests changed against mask 81 and value 16 rather than 0xb
			// and 2. The PetKaDialog argument is not read.
			if ((changed and 81) != 16 || !(composer as ComposerImpl).skipping) {
				LoaderContentForDialog(0, 1, composer, null)
			} else {
				composer.skipToGroupEnd()
			}
		}
	}

	val progressLambda2: Function2<Composer, Int, Unit> = object : Function2<Composer, Int, Unit> {

		override fun invoke(composer: Composer, changed: Int) {
			if ((changed and 0xb) != 2 || !(composer as ComposerImpl).skipping) {
				// Passes 0 as the changed flags.
				showProgressDialog(composer, 0)
			} else {
				composer.skipToGroupEnd()
			}
		}
	}
}
