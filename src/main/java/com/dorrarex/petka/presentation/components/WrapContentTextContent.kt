/*
 * A composable that forwards its styling arguments to Material3 Text and passes each layout result
 * to localOnTextLayout. WrapContentTextLayout calls it in both of its passes, first with a
 * width-measuring callback and then with the caller's callback. Every argument here therefore
 * shapes both the measured width and the final drawn text. Both passes must see identical values,
 * or the measured width will not match the final layout.
 */
package com.dorrarex.petka.presentation.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * No modifier is applied, so the size comes entirely from the constraints of the enclosing
 * subcomposition.
 */
@Composable
internal fun WrapContentTextContent(
    text: String,
    color: Color,
    fontSize: TextUnit,
    fontStyle: FontStyle?,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    letterSpacing: TextUnit,
    textDecoration: TextDecoration?,
    textAlign: TextAlign?,
    lineHeight: TextUnit,
    overflow: TextOverflow,
    softWrap: Boolean,
    maxLines: Int,
    style: TextStyle,
    localOnTextLayout: (TextLayoutResult) -> Unit,
) {
    // modifier and minLines take their defaults.
    Text(
        text = text,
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
        onTextLayout = localOnTextLayout,
        style = style,
    )
}
