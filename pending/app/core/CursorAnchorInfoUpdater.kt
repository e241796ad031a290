/*
 * Builds a CursorAnchorInfo for the input method and sends it through inputSession. The info holds
 * the selection, an optional insertion marker, the composing text with per-character boxes, and,
 * on newer API levels, editor and line bounds. sendCursorAnchorInfo reads the text value, offset
 * mapping, layout, visible bounds and cursor rectangle from the mutable fields, and the boolean
 * fields choose the optional parts. It returns without sending if the session is inactive or any
 * input is null. One builder and one matrix are reused for every send.
 */
package app.core

import android.graphics.Matrix
import android.os.Build
import android.view.inputmethod.CursorAnchorInfo
import androidx.compose.ui.text.style.ResolvedTextDirection

class CursorAnchorInfoUpdater(
    val matrixCallback: (GraphicsMatrix) -> Unit,
    val inputSession: ComposeInputMethodManager
) {
    /**
     * Reused for every send; reset() at the start of each build clears what the previous call set.
     */
    val infoBuilder = CursorAnchorInfo.Builder()

    /** Preallocated values of the matrix reported with each [CursorAnchorInfo]. */
    val matrixValues: FloatArray = GraphicsMatrix.create()
    /**
     * Platform matrix given to setMatrix; it is reused for every send rather than allocated per
     * call.
     */
    val matrix = Matrix()

    val lock = Object()

    /**
     * Inputs of a send; all five must be non-null, or sendCursorAnchorInfo returns without
     * sending.
     */
    var textFieldValue: androidx.compose.ui.text.input.d? = null
    var offsetMapping: OffsetMapping? = null
    var textLayoutResult: androidx.compose.ui.text.h? = null
    var visibleBounds: Rect? = null
    var cursorRect: Rect? = null

    /**
     * Choose which optional parts are filled; all start false, so a fresh instance reports only
     * the matrix and selection range.
     */
    var showInsertionMarker: Boolean = false
    var includeCharacterBounds: Boolean = false
    var includeEditorBounds: Boolean = false
    var includeLineBounds: Boolean = false

    var pendingFlag: Boolean = false
    /**
     * Cleared at the end of a completed send; every early return leaves it unchanged.
     */
    var updatePending: Boolean = false

    fun sendCursorAnchorInfo() {
        val session = inputSession as androidx.compose.foundation.text.input.internal.g
        // Nothing is sent while isActive reports false for the session.
        if (!session.a().isActive(session.a)) return
        val textFieldValue = textFieldValue ?: return
        val offsetMapping = offsetMapping ?: return
        val textLayoutResult = textLayoutResult ?: return
        val visibleBounds = visibleBounds ?: return
        val cursorRect = cursorRect ?: return

        // Resetting first keeps the previous send's values from carrying into the callback's
        // matrix.
        GraphicsMatrix.reset(matrixValues)
        matrixCallback(GraphicsMatrix(matrixValues))
        // The offset by the negative top-left corner of cursorRect is applied after the callback
        // has filled the values.
        GraphicsMatrix.translate(-cursorRect.left, -cursorRect.top, 0f, matrixValues)
        androidx.compose.ui.graphics.b.w(matrix, matrixValues)

        val cursorAnchorInfo = infoBuilder.apply {
            reset()
            setMatrix(matrix)

            // TextRange.min and max order the packed range, so a selection stored as 7..3 is
            // reported as start 3, end 7.
            val selectionStart = TextRange.min(textFieldValue.b)
            val selectionEnd = TextRange.max(textFieldValue.b)
            setSelectionRange(selectionStart, selectionEnd)

            // A negative selection start skips the insertion marker entirely.
            if (showInsertionMarker && selectionStart >= 0) {
                val cursorTextIndex = offsetMapping.mapOffset(selectionStart)
                // The box comes from the mapped offset; its left edge is then clamped into
                // 0..width, e.g. 205 with width 200 becomes 200.
                val cursorTextLayout: Rect = textLayoutResult.c(cursorTextIndex)
                // The upper half of the layout size holds the width.
                val cursorTextLayoutLeft =
                    cursorTextLayout.left.coerceIn(0f, (textLayoutResult.c shr 32).toInt().toFloat())
                val cursorTextLayoutTop = cursorTextLayout.top
                val cursorTextLayoutBottom = cursorTextLayout.bottom

                // Top and bottom are tested separately at the clamped left edge, so a marker can
                // be partly visible.
                val isCursorTopInBounds = androidx.compose.foundation.text.input.internal.d.l(
                    visibleBounds,
                    cursorTextLayoutLeft,
                    cursorTextLayoutTop
                )
                val isCursorBottomInBounds = androidx.compose.foundation.text.input.internal.d.l(
                    visibleBounds,
                    cursorTextLayoutLeft,
                    cursorTextLayoutBottom
                )
                val isRtl = textLayoutResult.a(cursorTextIndex) == ResolvedTextDirection.Rtl

                // Either end inside gives the visible flag and either end outside adds the
                // invisible one, so a marker cut by an edge carries both.
                var insertionMarkerFlags =
                    if (isCursorTopInBounds || isCursorBottomInBounds)
                        CursorAnchorInfo.FLAG_HAS_VISIBLE_REGION
                    else 0
                if (!isCursorTopInBounds || !isCursorBottomInBounds) {
                    insertionMarkerFlags = insertionMarkerFlags or CursorAnchorInfo.FLAG_HAS_INVISIBLE_REGION
                }
                if (isRtl) {
                    insertionMarkerFlags = insertionMarkerFlags or CursorAnchorInfo.FLAG_IS_RTL
                }

                // The baseline is reported at the bottom of the cursor.
                setInsertionMarkerLocation(
                    cursorTextLayoutLeft,
                    cursorTextLayoutTop,
                    cursorTextLayoutBottom,
                    cursorTextLayoutBottom,
                    insertionMarkerFlags
                )
            }

            val composition = textFieldValue.c
            if (includeCharacterBounds && composition != null) {
                val compositionStart = TextRange.min(composition.packedValue)
                val compositionEnd = TextRange.max(composition.packedValue)
                // An empty or inverted composition, e.g. 4..4, adds neither composing text nor
                // character bounds.
                if (compositionStart >= 0 && compositionStart < compositionEnd) {
                    setComposingText(
                        compositionStart,
                        textFieldValue.a.a.subSequence(compositionStart, compositionEnd)
                    )

                    val rawStart = offsetMapping.mapOffset(compositionStart)
                    val rawEnd = offsetMapping.mapOffset(compositionEnd)
                    // Four floats per mapped character; e.g. a composition mapped to 10..13 needs
                    // a 12-float array.
                    val rawCharBoundsArray = FloatArray((rawEnd - rawStart) * 4)
                    textLayoutResult.b.a(TextRangeUtils.pack(rawStart, rawEnd), rawCharBoundsArray)
                    // Bounds are keyed by the original offset, while each box is read at that
                    // offset's mapped position.
                    for (originalOffset in compositionStart until compositionEnd) {
                        val rawOffset = offsetMapping.mapOffset(originalOffset)
                        // bounds array is a flattened array of ltrb info.
                        // bounds array is relative to rawOffset of this specific text block.
                        val index = (rawOffset - rawStart) * 4
                        val left = rawCharBoundsArray[index]
                        val top = rawCharBoundsArray[index + 1]
                        val right = rawCharBoundsArray[index + 2]
                        val bottom = rawCharBoundsArray[index + 3]

                        // A character counts as visible when its box overlaps the visible bounds.
                        val visible =
                            !(visibleBounds.right <= left) &&
                                !(right <= visibleBounds.left) &&
                                !(visibleBounds.bottom <= top) &&
                                !(bottom <= visibleBounds.top)

                        // Corner tests are stricter than the overlap test, so a box crossing an
                        // edge gets both flags.
                        val isTopLeftVisible =
                            androidx.compose.foundation.text.input.internal.d.l(visibleBounds, left, top)
                        val isBottomRightVisible =
                            androidx.compose.foundation.text.input.internal.d.l(visibleBounds, right, bottom)

                        var characterBoundsFlags: Int =
                            if (visible) CursorAnchorInfo.FLAG_HAS_VISIBLE_REGION else 0
                        if (!isTopLeftVisible || !isBottomRightVisible) {
                            characterBoundsFlags =
                                characterBoundsFlags or CursorAnchorInfo.FLAG_HAS_INVISIBLE_REGION
                        }

                        // Mark characters of right-to-left text.
                        if (textLayoutResult.a(rawOffset) == ResolvedTextDirection.Rtl) {
                            characterBoundsFlags = characterBoundsFlags or CursorAnchorInfo.FLAG_IS_RTL
                        }
                        addCharacterBounds(
                            originalOffset,
                            left,
                            top,
                            right,
                            bottom,
                            characterBoundsFlags
                        )
                    }
                }
            }

            // Editor bounds need API 33 and line bounds API 34; on older devices these flags have
            // no effect.
            if (Build.VERSION.SDK_INT >= 33 && includeEditorBounds) {
                Api33Impl.setEditorBoundsInfo(this, cursorRect)
            }

            if (Build.VERSION.SDK_INT >= 34 && includeLineBounds) {
                Api34Impl.setVisibleLineBounds(this, textLayoutResult, visibleBounds)
            }
        }.build()

        session.a().updateCursorAnchorInfo(session.a, cursorAnchorInfo)
        updatePending = false
    }
}
