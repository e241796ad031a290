/*
 * Draws the QR scanner's viewfinder overlay: corner brackets around a square of focusSize centred
 * in the view. Each onDraw first recomputes focusRect from the current width and height, and
 * buildFramePath then reads it, so that order must hold. With permissionGranted, the frame is
 * stroked in white and the scanner background is painted only outside a rounded rect, leaving the
 * middle uncovered. Otherwise the whole view gets the denied background, and the frame is drawn
 * over it in the denied colour.
 */
package com.dorrarex.platform.components.myk.auth.main.qrcode.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import com.dorrarex.platform.components.myk.auth.presentation.R
import kotlin.jvm.JvmOverloads

internal class FocusView @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet? = null,
    @AttrRes styleRes: Int = 0
) : View(context, attrSet, styleRes) {

    private val scannerBackgroundColor =
            ContextCompat.getColor(context, R.color.platform__myk__auth__main__scanner_main_screen_background)
    private val permissionDeniedBackgroundColor =
            ContextCompat.getColor(context, R.color.platform__myk__auth__main__permission_denied_background)
    private val permissionDeniedFrameColor =
            ContextCompat.getColor(context, R.color.platform__myk__auth__main__permission_denied_frame)

    var permissionGranted: Boolean = false
        set(permissionGranted) {
            // Only a real change redraws, so setting the same value again leaves the view alone.
            val changed = field != permissionGranted
            field = permissionGranted
            if (changed) {
                invalidate()
            }
        }

    private val focusRadius =
            context.resources.getDimensionPixelSize(R.dimen.platform__myk__auth__main__focus_view_radius).toFloat()

    private val focusSize = context.resources
            .getDimensionPixelSize(R.dimen.platform__myk__auth__main__phone_tablet_291_sw720_437)

    private val frameLinesWidth: Float = context.resources.getDimensionPixelSize(
            R.dimen.platform__myk__auth__main__frame_lines_width).toFloat()

    private val frameStrokeWidth: Float =
            context.resources.getDimensionPixelSize(R.dimen.platform__myk__auth__main__frame_stroke_width).toFloat()

    private val clearPaint = Paint().also {
        it.color = Color.TRANSPARENT
    }
    private val focusRect = RectF()
    private val roundRectPath = Path()

    private val framePaint = Paint().apply { // init frame paint
        color = Color.WHITE
        strokeWidth = frameStrokeWidth
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.MITER
    }
    private val framePath = Path()
    private val arcRect = RectF()

    /**
     * Each corner is an arc whose box is focusRadius wide, so its radius is focusRadius / 2. Two
     * straight strokes of frameLinesWidth go with it, one along each edge, starting focusRadius /
     * 2 from the corner. arcTo with forceMoveTo true begins a new contour at the arc's start, so
     * the arc does not join the stroke drawn before it.
     */
    private fun buildFramePath(): Path {
        val framePath = this.framePath
        val focusRect = this.focusRect
        // correct rect to match frame lines middle, not outer lines bounds
        val left = focusRect.left + frameStrokeWidth / 2
        val top = focusRect.top + frameStrokeWidth / 2
        val right = focusRect.right - frameStrokeWidth / 2
        val bottom = focusRect.bottom - frameStrokeWidth / 2

        // The same Path object is reused on every draw, so the previous draw's contours must be
        // cleared first.
        framePath.reset()

        // top left
        framePath.moveTo(left, top + focusRadius)
        arcRect.set(left, top, left + focusRadius, top + focusRadius)
        // Angles run clockwise from the positive x-axis with y pointing down, so 180 to 270 traces
        // the top-left quarter from its left point to its top point.
        framePath.arcTo(arcRect, 180f, 90f, true)
        framePath.moveTo(left + focusRadius / 2, top)
        framePath.lineTo(left + focusRadius / 2 + frameLinesWidth, top)
        framePath.moveTo(left, top + focusRadius / 2)
        framePath.lineTo(left, top + focusRadius / 2 + frameLinesWidth)

        // top right
        framePath.moveTo(right - focusRadius, top)
        arcRect.set(right - focusRadius, top, right, top + focusRadius)
        framePath.arcTo(arcRect, 270f, 90f, true)
        framePath.moveTo(right - focusRadius / 2, top)
        framePath.lineTo(right - focusRadius / 2 - frameLinesWidth, top)
        framePath.moveTo(right, top + focusRadius / 2)
        framePath.lineTo(right, top + focusRadius / 2 + frameLinesWidth)

        // bottom left
        framePath.moveTo(left, bottom - focusRadius)
        arcRect.set(left, bottom - focusRadius, left + focusRadius, bottom)
        framePath.arcTo(arcRect, 90f, 90f, true)
        framePath.moveTo(left + focusRadius / 2, bottom)
        framePath.lineTo(left + focusRadius / 2 + frameLinesWidth, bottom)
        framePath.moveTo(left, bottom - focusRadius / 2)
        framePath.lineTo(left, bottom - focusRadius / 2 - frameLinesWidth)

        // bottom right
        framePath.moveTo(left, bottom - focusRadius)
        arcRect.set(right - focusRadius, bottom - focusRadius, right, bottom)
        framePath.arcTo(arcRect, 0f, 90f, true)
        framePath.moveTo(right - focusRadius / 2, bottom)
        framePath.lineTo(right - focusRadius / 2 - frameLinesWidth, bottom)
        framePath.moveTo(right, bottom - focusRadius / 2)
        framePath.lineTo(right, bottom - focusRadius / 2 - frameLinesWidth)

        return framePath
    }

    private fun updateFocusRect() {
        // Centres a focusSize square in the view: width 1080, height 1920 and focusSize 600 give
        // left 240, right 840, top 660 and bottom 1260. width / 2 and height / 2 are integer
        // divisions, so an odd size drops the half pixel.
        focusRect.top = (height / 2).toFloat() - focusSize / 2f
        focusRect.bottom = height / 2 + focusSize / 2.toFloat()
        focusRect.left = width / 2 - focusSize / 2.toFloat()
        focusRect.right = width / 2 + focusSize / 2.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val framePaint = this.framePaint

        if (permissionGranted) {
            // Recomputing here picks up any size change before the paths are built from focusRect.
            updateFocusRect()
            // build round rect path
            val roundRectPath = this.roundRectPath
            roundRectPath.reset()
            roundRectPath.addRoundRect(focusRect, focusRadius, focusRadius,
                    android.graphics.Path.Direction.CW)
            // The inverse fill makes the path cover everything outside the rounded rect, so the
            // clip below limits the background colour to the area around the viewfinder.
            roundRectPath.fillType = Path.FillType.INVERSE_EVEN_ODD
            // get frame path
            val framePath = this.buildFramePath()
            // draw frame
            framePaint.color = Color.WHITE
            canvas.drawPath(framePath, framePaint)
            // paint cutout
            canvas.drawPath(roundRectPath, clearPaint)
            // clip path
            canvas.clipPath(roundRectPath)
            // draw background
            canvas.drawColor(scannerBackgroundColor)
        } else {
            updateFocusRect()
            // Both branches share framePaint, so each one sets its colour before the frame is
            // stroked.
            framePaint.color = permissionDeniedFrameColor
            // get frame path
            val framePath = this.buildFramePath()
            // draw background
            canvas.drawColor(permissionDeniedBackgroundColor)
            // draw frame
            canvas.drawPath(framePath, framePaint)
        }
    }
}
