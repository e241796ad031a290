/*
 * Renders HexagonShapeLambdas.lambda1 inside UiKitTheme with its default arguments, on the given
 * composer cast to androidx.compose.runtime.e.
 */
package com.dorrarex.petka.presentation.components

import androidx.compose.runtime.Composer
import com.dorrarex.platform.components.uikit.compose.theme.ThemeKt
import app.core.BitPacking

internal class VerticalHexagonPreviewLambda(private val changed: Int) : (Composer, Int) -> Unit {
	override fun invoke(composer: Composer, changedFlags: Int) {
		val updatedChanged = BitPacking.packBits( changed or 1 )
		val restartComposer = composer as androidx.compose.runtime.e
		restartComposer.a0(41562204)
		// The theme is drawn unless the packed flags are zero and y() returns true, and in that
		// case S() runs instead.
		if (updatedChanged != 0 || !(restartComposer.y())) {
			ThemeKt.UiKitTheme(null, null, false, HexagonShapeLambdas.lambda1, restartComposer, 3072, 7)
		} else {
			restartComposer.S()
		}
		val scope = restartComposer.s()
		// When s() returns an object, a new VerticalHexagonPreviewLambda holding the packed flags
		// is stored on it.
		if (scope != null) {
			scope.  d_2   = VerticalHexagonPreviewLambda(updatedChanged)
		}
	}
}
