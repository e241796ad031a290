/*
 * Text span that switches the paint between fill and stroke drawing according to a DrawBrush. For
 * a StrokeStyle it copies width and miter, maps the join and cap codes to platform enums, and
 * applies the path effect. As a CharacterStyle with UpdateAppearance it changes how glyphs are
 * drawn, not how they are measured.
 */
package app.core

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class DrawStyleSpan(val style: DrawBrush): CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint?) {
        // A null paint is left untouched.
        paint?.let {
            val style = style
            when (style) {
                FillStyle -> {
                    paint.style = Paint.Style.FILL
                }
                is StrokeStyle -> {
                    paint.style = Paint.Style.STROKE
                    paint.strokeWidth = style.width
                    paint.strokeMiter = style.miter
                    // Codes 0, 1 and 2 select MITER, ROUND and BEVEL, and any other code falls
                    // back to MITER.
                    paint.strokeJoin = when {
                        StrokeJoinType.matches(style.join, 0) -> {
                            Paint.Join.MITER
                        }
                        StrokeJoinType.matches(style.join, 1) -> {
                            Paint.Join.ROUND
                        }
                        StrokeJoinType.matches(style.join, 2) -> {
                            Paint.Join.BEVEL
                        }
                        else -> {
                            Paint.Join.MITER
                        }
                    }
                    // Codes 0, 1 and 2 select BUTT, ROUND and SQUARE, and any other code falls
                    // back to BUTT.
                    paint.strokeCap = when {
                        StrokeCapType.matches(style.cap, 0) -> {
                            Paint.Cap.BUTT
                        }
                        StrokeCapType.matches(style.cap, 1) -> {
                            Paint.Cap.ROUND
                        }
                        StrokeCapType.matches(style.cap, 2) -> {
                            Paint.Cap.SQUARE
                        }
                        else -> {
                            Paint.Cap.BUTT
                        }
                    }
                    // A null path effect clears any effect on the paint, and a non-null one must
                    // be a PlatformPathEffect or the cast throws.
                    paint.pathEffect = style.pathEffect?.let {
                        (it as PlatformPathEffect).effect
                    }
                }
            }
        }
    }
}
