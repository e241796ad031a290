/*
 * Composes LoaderContentForDialogLambdas.dialogLambda inside UiKitTheme, within a restart group
 * keyed by a fixed integer.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.atoms

import androidx.compose.runtime.Composer
import app.core.BitPacking
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

internal class LoaderContentPreviewContent(
	private val changed: Int,
) : Function2<Composer, Int, Unit> {

	override operator fun invoke(composer: Composer, i: Int) {
		val packBits = BitPacking.packBits(changed or 0x1)
		val composer2 = composer.startRestartGroup(1926790168)
		// Runs the body when packBits is non-zero or the composer is not skipping; otherwise it
		// reuses what was already composed.
		if (packBits != 0 || !composer2.skipping) {
			UiKitTheme(null, null, false, LoaderContentForDialogLambdas.dialogLambda, composer2, 3072, 7)
		} else {
			composer2.skipToGroupEnd()
		}
		// A null result means Compose recorded no recomposition scope, so nothing is registered.
		// Otherwise a new instance holding packBits is what recomposition invokes.
		val endRestartGroup = composer2.endRestartGroup() ?: return
		endRestartGroup.updateScope(LoaderContentPreviewContent(packBits))
	}
}
