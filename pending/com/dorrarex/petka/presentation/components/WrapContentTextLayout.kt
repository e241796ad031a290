package com.dorrarex.petka.presentation.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.TextLayoutResult
import app.core.Color2
import app.core.Constraints
import app.core.ComposableUtils
import app.core.FontFamily
import app.core.FontStyle
import app.core.FontWeight
import app.core.MeasureResult
import app.core.SubcomposeMeasureScope
import app.core.TextDecoration
import app.core.TextOptions
import app.core.TextStyle
import kotlin.jvm.internal.Ref

/**
 * Measures the text once to find the width of its widest line, then lays it out again at exactly that width.
 */
internal class WrapContentTextLayout(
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
    private val onTextLayout: Function1<TextLayoutResult, Unit>
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {
    override fun invoke(
        subcomposeMeasureScope: SubcomposeMeasureScope,
        constraints: Constraints,
    ): MeasureResult {
        val content = WrapContentTextContent(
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
        )
        val composableMarker = ComposableUtils.composableMarker
        // One wrapped body is shared by both passes, so each pass lays out identical text.
        @Suppress("UNCHECKED_CAST")
        val composable = composableLambdaInstance(
            key = 0x6b3bfc38,
            tracked = true,
            block = content,
        ) as (Function1<TextLayoutResult, Unit>, Composer?, Int) -> Unit
        // Written by the measuring pass's callback during the measure call below and null until
        // then.
        val objectRef = Ref.ObjectRef<Int?>()
        val measureView = TextWidthMeasureContent(composable, objectRef)
        val composable2 = composableLambdaInstance(
            key = 0x42ea927a,
            tracked = true,
            block = measureView,
        )
        // The two slot ids must differ. Index 0 assumes each slot emits exactly one node.
        val measurable = subcomposeMeasureScope.subcompose("measureView", composable2)[0x0]
        // The result is discarded. Measuring only triggers text layout, which stores the widest
        // line width in objectRef.
        measurable.measure(constraints)
        // Throws if no width was recorded during the measure above.
        val par = objectRef.element!!
        val placeableContent = TextLayoutContent(composable, onTextLayout)
        val composable3 = composableLambdaInstance(
            key = -0x212468ec,
            tracked = true,
            block = placeableContent,
        )
        val measurable2 = subcomposeMeasureScope.subcompose("content", composable3)[0x0]
        // Setting both bounds to the measured width, e.g. 137 px, makes the text exactly as wide
        // as its widest line, even when the constraints allow more.
        val measure2 = measurable2.measure(
            constraints = constraints.copy(
                minWidth = par,
                maxWidth = par,
            ),
        )
        // The reported width matches the child's forced width, and the height is taken from the
        // child.
        return subcomposeMeasureScope.layout(
            width = par,
            height = measure2.height,
            placementBlock = PlaceAtOrigin(measure2),
        );
    }
}
