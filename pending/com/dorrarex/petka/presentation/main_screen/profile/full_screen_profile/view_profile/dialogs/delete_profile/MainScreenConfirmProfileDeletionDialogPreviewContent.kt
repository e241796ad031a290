/*
 * Composes ConfirmProfileDeletionDialogLambdas.dialogLambda inside UiKitTheme, within its own
 * restart group, in the same way as LoaderContentPreviewContent.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.dialogs.delete_profile

import androidx.compose.runtime.Composer
import app.core.BitPacking
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

internal class MainScreenConfirmProfileDeletionDialogPreviewContent(
	private val changed: Int,
) : Function2<Composer, Int, Unit> {

	override operator fun invoke(composer: Composer, i: Int) {
		val packBits = BitPacking.packBits(changed or 0x1)
		val composer2 = composer.startRestartGroup(-1641775281)
		// The body is skipped only when packBits is zero and the composer is skipping.
		if (packBits != 0 || !composer2.skipping) {
			UiKitTheme(null, null, false, ConfirmProfileDeletionDialogLambdas.dialogLambda, composer2, 3072, 7)
		} else {
			composer2.skipToGroupEnd()
		}
		// The invocation argument i is never read. The instance registered for restart carries
		// packBits, which feeds the next call.
		val endRestartGroup = composer2.endRestartGroup() ?: return
		endRestartGroup.updateScope(MainScreenConfirmProfileDeletionDialogPreviewContent(packBits))
	}
}
