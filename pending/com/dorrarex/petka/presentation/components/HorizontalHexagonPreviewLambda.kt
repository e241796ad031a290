/*
 * Renders HexagonShapeLambdas.lambda3 inside UiKitTheme with its default arguments, on the given
 * composer cast to androidx.compose.runtime.e.
 */
package com.dorrarex.petka.presentation.components

import androidx.compose.runtime.Composer
import com.dorrarex.platform.components.uikit.compose.theme.ThemeKt
import app.core.BitPacking

internal class HorizontalHexagonPreviewLambda(private val changed: Int) : (Composer, Int) -> Unit {
	override fun invoke(composer: Composer, changedFlags: Int) {
		val updatedChanged = BitPacking.packBits( changed or 1 )
		val restartComposer = composer as androidx.compose.runtime.e
		restartComposer.a0(1997340398)
		// The theme is drawn when the packed flags are nonzero or y() returns false; S() is called
		// only in the remaining case.
		if (updatedChanged != 0 || !(restartComposer.y())) {
			ThemeKt.UiKitTheme(null, null, false, HexagonShapeLambdas.lambda3, restartComposer, 3072, 7)
		} else {
			restartComposer.S()
		}
		val scope = restartComposer.s()
		// If s() returns an object, it receives a new instance holding the packed flags rather
		// than the original changed value.
		if (scope != null) {
			scope.  d_2   = HorizontalHexagonPreviewLambda(updatedChanged)
		}
	}
}
