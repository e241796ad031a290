/*
 * Callback that runs FullScreenPopup again with the back handler and content it captured, passing
 * changed with its lowest bit set through BitPacking.packBits.
 */
package com.dorrarex.petka.presentation.components

import androidx.compose.runtime.Composer
import app.core.BitPacking

internal class FullScreenPopupLambda(private val onBackHandler: () -> Unit, private val content: (Composer, Int) -> Unit, private val changed: Int) : (Composer, Int) -> Unit {
	override fun invoke(composer: Composer, changedFlags: Int) {
		FullScreenPopup(onBackHandler, content, composer, BitPacking.packBits( changed or 1 ))
	}
}
