/*
 * Holds every argument of a single WrapContentText call and repeats that call, with identical
 * inputs, whenever it is invoked with a composer. Before forwarding, both change masks pass
 * through BitPacking.packBits, and the first one gets its lowest bit set. defaultMask is passed on
 * unchanged, and the Int argument of invoke is ignored.
 */
package com.dorrarex.petka.presentation.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextLayoutResult
import app.core.BitPacking
import app.core.Color2
import app.core.FontFamily
import app.core.FontStyle
import app.core.FontWeight
import app.core.Modifier2
import app.core.TextDecoration
import app.core.TextOptions
import app.core.TextStyle

/**
 * The fields keep WrapContentText's parameter order, so the values are captured once and forwarded
 * positionally with no transformation.
 */
internal class WrapContentTextUpdate(
    private val text: String,
    private val modifier: Modifier2,
    private val color: Color2,
    private val fontSize: app.core.TextUnit,
    private val fontStyle: FontStyle,
    private val fontWeight: FontWeight?,
    private val fontFamily: FontFamily?,
    private val letterSpacing: app.core.TextUnit,
    private val textDecoration: TextDecoration,
    private val textAlign: TextOptions,
    private val lineHeight: app.core.TextUnit,
    private val overflow: Int,
    private val softWrap: Boolean,
    private val maxLines: Int,
    private val onTextLayout: Function1<TextLayoutResult, Unit>,
    private val style: TextStyle,
    private val changed: Int,
    private val changed1: Int,
    private val defaultMask: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(composer1: Composer?, p2: Int) {
        // composer1 is forwarded as given, even when null.
        WrapContentText(
            text,
            modifier,
            color,
            fontSize,
            fontStyle,
            fontWeight,
            fontFamily,
            letterSpacing,
            textDecoration,
            textAlign,
            lineHeight,
            overflow,
            softWrap,
            maxLines,
            onTextLayout,
            style,
            composer1,
            BitPacking.packBits(changed or 1),
            BitPacking.packBits(changed1),
            defaultMask,
        )
    }

}
