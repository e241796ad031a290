package com.dorrarex.petka.presentation.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextLayoutResult
import app.core.Color2
import app.core.FontFamily
import app.core.FontStyle
import app.core.FontWeight
import app.core.TextDecoration
import app.core.TextOptions
import app.core.TextStyle

/**
 * Text body with fixed styling. Only the layout callback differs between the measuring pass and
 * the final pass.
 */
internal class WrapContentTextContent(
    private val text: String,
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
    private val style: TextStyle,
) : (Function1<TextLayoutResult, Unit>, Composer?, Int) -> Unit {
    override fun invoke(
        localOnTextLayout: Function1<TextLayoutResult, Unit>,
        composer1: Composer?,
        p2: Int,
    ) {
        var changed = p2
        // If the caller left the callback's change bits unset, ask the composer: 0x4 means
        // changed, 0x2 means unchanged.
        if ((changed and 0xe == 0x0)) {
            changed = changed or
                    (if (composer1!!.changed(localOnTextLayout)) 0x4
                    else 0x2)
        }
        // Skips only when the callback is known unchanged, no recompose is forced, and the
        // composer allows skipping.
        if ((changed and 0x5b == 0x12 && composer1!!.skipping)) composer1.skipToGroupEnd()
        else {
            // shl 15 moves the callback's change bits (1..3) to bits 16..18, the onTextLayout slot
            // in Text's second flag word. 0x4002 marks modifier and minLines to take their
            // defaults.
            Text(
                text = text,
                modifier = null,
                color = color,
                fontSize = fontSize,
                fontStyle = fontStyle,
                fontWeight = fontWeight,
                fontFamily = fontFamily,
                letterSpacing = letterSpacing,
                textDecoration = textDecoration,
                textAlign = textAlign,
                lineHeight = lineHeight,
                overflow = overflow,
                softWrap = softWrap,
                maxLines = maxLines,
                minLines = 0x0,
                onTextLayout = localOnTextLayout,
                style = style,
                composer = composer1,
                _changed = 0x0,
                _changed1 = (changed shl 15) and 0x70000,
                _defaultsChanged = 0x4002,
            )
        }
    }
}
