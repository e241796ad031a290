/*
 * Acts as a (Composer, Int) callback that re-runs FullScreenLayout.Content, passing the captured
 * changed value with its lowest bit set through BitPacking.packBits.
 */
package com.dorrarex.petka.presentation.components

import androidx.compose.runtime.Composer
import app.core.BitPacking

internal class FullScreenLayoutContent1(private val fullScreenLayout: FullScreenLayout, private val changed: Int) : (Composer, Int) -> Unit {
	override fun invoke(composer: Composer, changedFlags: Int) {
		fullScreenLayout.Content(composer, BitPacking.packBits( changed or 1 ))
	}
}
