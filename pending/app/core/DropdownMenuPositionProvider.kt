/*
 * Places a dropdown popup next to its anchor by trying candidate alignments in order, separately
 * for each axis. All candidates are built once, from `contentOffset` rounded to pixels for the
 * current density. Sizes, window size and the result are packed Longs, with x or width in the high
 * 32 bits and y or height in the low 32. After choosing a position, it reports the anchor bounds
 * and the resulting popup bounds through `onPositionCalculated` and then returns the packed
 * offset.
 */
package app.core

import androidx.compose.ui.unit.LayoutDirection

class DropdownMenuPositionProvider(
  val contentOffset: Long,
  val density: ScreenDensity,
  val onPositionCalculated: (PixelRect, PixelRect) -> Unit,
) : PopupPositioner {
  /**
   * Kept clear of the window's top and bottom edges when judging whether a vertical candidate
   * fits.
   */
  val verticalMargin: Int = density.roundToPx(androidx.compose.material3.i1.a_3)

  val leftToLeft: AnchorAlignedX
  val rightToRight: AnchorAlignedX
  val rightToLeft: WindowAlignedX
  val leftToRight: WindowAlignedX
  val startToStart: AnchorAlignedY
  val bottomToTop: AnchorAlignedY
  val centerToTop: AnchorAlignedY
  val topToWindow: WindowAlignedY
  val bottomToWindow: WindowAlignedY

  init {
    val horizontalOffset = density.roundToPx(DpOffsets.x(contentOffset))
    leftToLeft = AnchorAlignedX(Alignments.start, Alignments.start, horizontalOffset)
    rightToRight = AnchorAlignedX(Alignments.end, Alignments.end, horizontalOffset)
    rightToLeft = WindowAlignedX(Googlemapanime.leftEdge, 0)
    leftToRight = WindowAlignedX(Googlemapanime.rightEdge, 0)
    val verticalOffset = density.roundToPx(DpOffsets.y(contentOffset))
    startToStart = AnchorAlignedY(Alignments.top, Alignments.bottom, verticalOffset)
    bottomToTop = AnchorAlignedY(Alignments.bottom, Alignments.top, verticalOffset)
    centerToTop = AnchorAlignedY(Alignments.centerVertically, Alignments.top, verticalOffset)
    topToWindow = WindowAlignedY(Alignments.top, verticalMargin)
    bottomToWindow = WindowAlignedY(Alignments.bottom, verticalMargin)
  }

  override fun calculatePosition(
    anchorBounds: PixelRect,
    windowSize: Long,
    layoutDirection: LayoutDirection,
    popupContentSize: Long,
  ): Long {
    // Candidates in priority order; the last one is taken when none of the others fits.
    val anchorLeft = (anchorBounds.topLeft() shr 32).toInt()
    val windowWidth = (windowSize shr 32).toInt()
    val xPositions =
      listOf<HorizontalPosition>(
        leftToLeft,
        rightToRight,
        if (anchorLeft < windowWidth / 2) rightToLeft else leftToRight,
      )
    var offsetX = 0
    for (index in xPositions.indices) {
      val popupWidth = (popupContentSize shr 32).toInt()
      offsetX = xPositions[index].position(anchorBounds, windowSize, popupWidth, layoutDirection)
      // Example: window width 1080, popup 300, candidate 900 gives 1200, which overflows, so the
      // next candidate is tried; a negative offset is also rejected.
      if (index == xPositions.lastIndex || offsetX >= 0 && popupWidth + offsetX <= windowWidth) {
        break
      }
    }

    // The vertical position has to keep the vertical margin to the window edges.
    val anchorTop = (anchorBounds.topLeft() and 0xffffffffL).toInt()
    val windowHeight = (windowSize and 0xffffffffL).toInt()
    val yPositions =
      listOf<VerticalPosition>(
        startToStart,
        bottomToTop,
        centerToTop,
        if (anchorTop < windowHeight / 2) topToWindow else bottomToWindow,
      )
    var offsetY = 0
    for (index in yPositions.indices) {
      val popupHeight = (popupContentSize and 0xffffffffL).toInt()
      offsetY = yPositions[index].position(anchorBounds, windowSize, popupHeight)
      if (index == yPositions.lastIndex) {
        break
      }
      // Example: margin 48, window height 2000, popup 400, candidate 1700 gives 2100 > 1952, so
      // the next candidate is tried.
      if (offsetY >= verticalMargin && popupHeight + offsetY <= windowHeight - verticalMargin) {
        break
      }
    }

    val position = Offsets.pack(offsetX, offsetY)
    val contentBounds = Rects.fromOffsetAndSize(position, popupContentSize)
    // The callback runs on every calculation, before the position is returned.
    onPositionCalculated(anchorBounds, contentBounds)
    return position
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is DropdownMenuPositionProvider) {
      return false
    }
    if (contentOffset != other.contentOffset) {
      return false
    }
    if (density != other.density) {
      return false
    }
    if (verticalMargin != other.verticalMargin) {
      return false
    }
    // Lambdas compare by reference, so two providers built with different callback instances are
    // unequal.
    return onPositionCalculated == other.onPositionCalculated
  }

  override fun hashCode(): Int {
    var result = contentOffset.hashCode()
    result = result * 31 + density.hashCode()
    result = result * 31 + verticalMargin
    result = result * 31 + onPositionCalculated.hashCode()
    return result
  }

  override fun toString(): String =
    "DropdownMenuPositionProvider(contentOffset=" + DpOffsets.format(contentOffset) + ", density=" + density +
      ", verticalMargin=" + verticalMargin + ", onPositionCalculated=" + onPositionCalculated + ")"
}
