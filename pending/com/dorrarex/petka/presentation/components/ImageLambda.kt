/*
 * Callback that runs Image again with the painter, description, alignment, scale, alpha and tint
 * it captured, packing changed with its lowest bit set.
 */
package com.dorrarex.petka.presentation.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import app.core.AlignmentSpec
import app.core.BitPacking
import app.core.ColorTint
import app.core.Modifier2
import app.core.ScaleMode

internal class ImageLambda(private val modifier: Modifier2, private val painter: Painter, private val contentDescription: String?, private val alignment: AlignmentSpec, private val contentScale: ScaleMode, private val alpha: Float, private val colorFilter: ColorTint, private val changed: Int, private val defaults: Int) : (Composer, Int) -> Unit {
	override fun invoke(composer: Composer, changedFlags: Int) {
		// Image takes its arguments in a different order from this constructor: alpha, the packed
		// flags, defaults and the composer come first, followed by the rest.
		Image(alpha, BitPacking.packBits( changed or 1 ), defaults, composer, alignment, modifier, colorFilter, painter, contentScale, contentDescription)
	}
}
