/*
 * Renders HexagonShapeLambdas.lambda2 inside UiKitTheme with its default arguments, on the given
 * composer cast to androidx.compose.runtime.e.
 */
package com.dorrarex.petka.presentation.components

import androidx.compose.runtime.Composer
import com.dorrarex.platform.components.uikit.compose.theme.ThemeKt
import app.core.BitPacking

internal class SquareHexagonPreviewLambda(private val changed: Int) : (Composer, Int) -> Unit {
	override fun invoke(composer: Composer, changedFlags: Int) {
		val updatedChanged = BitPacking.packBits( changed or 1 )
		val restartComposer = composer as androidx.compose.runtime.e
		restartComposer.a0(-1289687787)
		// UiKitTheme runs when the packed flags are nonzero or y() is false; only when the flags
		// are zero and y() is true is S() called.
		if (updatedChanged != 0 || !(restartComposer.y())) {
			ThemeKt.UiKitTheme(null, null, false, HexagonShapeLambdas.lambda2, restartComposer, 3072, 7)
		} else {
			restartComposer.S()
		}
		val scope = restartComposer.s()
		// A non-null result of s() gets a new SquareHexagonPreviewLambda that carries the packed
		// flags.
		if (scope != null) {
			scope.  d_2   = SquareHexagonPreviewLambda(updatedChanged)
		}
	}
}
