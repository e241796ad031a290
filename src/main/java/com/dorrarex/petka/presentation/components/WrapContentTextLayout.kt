/*
 * A SubcomposeLayout measure policy that makes a text only as wide as its widest line, not the
 * full width it is offered. The "measureView" subcomposition runs the text with TextWidthMeasure
 * writing into a local Ref. Measuring that subcomposition fills the Ref, and this must happen
 * before the "content" subcomposition is measured with minWidth and maxWidth both pinned to that
 * width. The result uses that width and the second pass's height, and places the text at the
 * origin.
 */
package com.dorrarex.petka.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import kotlin.jvm.internal.Ref

/**
 * Measures the text once to find the width of its widest line, then lays it out again at exactly that width.
 */
internal class WrapContentTextLayout(
    private val text: String,
    private val color: Color,
    private val fontSize: TextUnit,
    private val fontStyle: FontStyle?,
    private val fontWeight: FontWeight?,
    private val fontFamily: FontFamily?,
    private val letterSpacing: TextUnit,
    private val textDecoration: TextDecoration?,
    private val textAlign: TextAlign?,
    private val lineHeight: TextUnit,
    private val overflow: TextOverflow,
    private val softWrap: Boolean,
    private val maxLines: Int,
    private val style: TextStyle,
    private val onTextLayout: Function1<TextLayoutResult, Unit>
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {
    override fun invoke(
        subcomposeMeasureScope: SubcomposeMeasureScope,
        constraints: Constraints,
    ): MeasureResult {
        // One body is shared by both passes, so each pass lays out identical text.
        val content: @Composable (Function1<TextLayoutResult, Unit>) -> Unit = { localOnTextLayout ->
            WrapContentTextContent(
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
                style = style,
                localOnTextLayout = localOnTextLayout,
            )
        }
        // The Ref starts null; only the measuring pass's layout callback fills it.
        val objectRef = Ref.ObjectRef<Int?>()
        // The distinct slot keys keep the two passes in separate subcompositions. Only the first
        // measurable of each is used.
        val measurable = subcomposeMeasureScope.subcompose("measureView") {
            content(TextWidthMeasure(objectRef))
        }[0x0]
        // The Placeable returned here is discarded. This call exists only to trigger text layout
        // so that objectRef gets filled.
        measurable.measure(constraints)
        // The !! throws if no layout callback ran during the measure call above.
        val par = objectRef.element!!
        // The caller's own callback goes to the final pass, so the caller sees the final layout
        // rather than the measuring one.
        val measurable2 = subcomposeMeasureScope.subcompose("content") {
            content(onTextLayout)
        }[0x0]
        // For example, an incoming maxWidth of 300 with a widest line of 120 gives constraints of
        // 120..120, so short text stops stretching to 300. Height constraints are kept as they
        // were.
        val measure2 = measurable2.measure(
            constraints = constraints.copy(
                minWidth = par,
                maxWidth = par,
            ),
        )
        // The width comes from par, not from measure2.width, and the height follows the second
        // pass.
        return subcomposeMeasureScope.layout(
            width = par,
            height = measure2.height,
            placementBlock = PlaceAtOrigin(measure2),
        );
    }
}
