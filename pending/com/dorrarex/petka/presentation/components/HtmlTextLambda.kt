/*
 * Callback that runs HtmlText again with the resource id, modifier, style, color and alignment it
 * captured. It passes changed with its lowest bit set through BitPacking.packBits and passes
 * defaults unchanged.
 */
package com.dorrarex.petka.presentation.components

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.Modifier2
import app.core.TextAppearance

internal class HtmlTextLambda(private val htmlFileId: Int, private val modifier: Modifier2, private val textStyle: TextAppearance, private val textColor: Long, private val textAlign: Int, private val changed: Int, private val defaults: Int) : (Composer, Int) -> Unit {
	override fun invoke(composer: Composer, changedFlags: Int) {
		HtmlText(htmlFileId, modifier, textStyle, textColor, textAlign, composer, BitPacking.packBits( changed or 1 ), defaults)
	}
}
