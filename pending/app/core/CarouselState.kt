/*
 * Decides which keyline list a carousel uses at a given scroll offset. The base keylines apply in
 * the middle of the scroll range. startAnchors and endAnchors supply stops for shift regions at
 * each end, whose lengths are startSpacing and endSpacing and whose progress thresholds are
 * startKeylines and endKeylines. resolveKeylineAt finds the pair of stops around the current
 * progress, then either snaps to one of them or blends the two. equals and hashCode treat every
 * non-scrollable state as the same value.
 */
package app.core

import kotlin.math.max
import kotlin.math.roundToInt

class CarouselState(
    val keylines: CarouselItemList,
    val startAnchors: List<CarouselItemList>,
    val endAnchors: List<CarouselItemList>,
    val itemSpacing: Float,
    val minSmallSize: Float,
    val minMediumSize: Float,
    val minLargeSize: Float,
) {
    /**
     * Uses the first item of the last and first start anchors, floored at minMediumSize. For
     * example, sizes 40 and 10 give 30, which becomes 50 if minMediumSize is 50. No anchors means
     * no start region.
     */
    val startSpacing: Float =
        if (startAnchors.isEmpty()) {
            0f
        } else {
            max(
                startAnchors.last().first().size - startAnchors.first().first().size,
                minMediumSize,
            )
        }

    /**
     * Mirrors startSpacing using each end anchor's last item, but is floored at minLargeSize
     * instead.
     */
    val endSpacing: Float =
        if (endAnchors.isEmpty()) {
            0f
        } else {
            max(
                endAnchors.first().last().size - endAnchors.last().last().size,
                minLargeSize,
            )
        }

    val startKeylines: FloatListBuilder =
        androidx.compose.material3.carousel.c.a(startSpacing, startAnchors, true)
    val endKeylines: FloatListBuilder =
        androidx.compose.material3.carousel.c.a(endSpacing, endAnchors, false)

    val mainAxisSize: Float
        get() = keylines.focalKeyline().itemSize

    /**
     * False for EMPTY, since its itemSpacing is 0.
     */
    val isScrollable: Boolean =
        keylines.isNotEmpty() && itemSpacing != 0f && mainAxisSize != 0f

    fun resolveKeylineAt(
        frontOffset: Float,
        maxScrollOffset: Float,
        snap: Boolean,
    ): CarouselItemList {
        // Negative offsets count as 0. With maxScrollOffset 500 and endSpacing 100, rear is 400;
        // with startSpacing 50, any offset from 50 to 400 returns keylines unchanged.
        val currentFrontOffset = frontOffset.coerceAtLeast(0f)
        val rear = (maxScrollOffset - endSpacing).coerceAtLeast(0f)

        val inNormalScroll =
            currentFrontOffset >= startSpacing && currentFrontOffset <= rear

        if (inNormalScroll) return keylines

        // Progress through the start or end shift region.
        val (shiftProgress, stops, keylines) =
            if (currentFrontOffset > rear) {
                Triple(
                    androidx.compose.material3.carousel.c.c(0f, 1f, rear, maxScrollOffset, currentFrontOffset),
                    endAnchors,
                    endKeylines,
                )
            } else {
                Triple(
                    androidx.compose.material3.carousel.c.c(1f, 0f, 0f, startSpacing, currentFrontOffset),
                    startAnchors,
                    startKeylines,
                )
            }

        // Takes the first stop index whose threshold is at least shiftProgress, along with the
        // fraction between it and the previous threshold. If nothing matches, or there are fewer
        // than two stops, the result is stops[0] with fraction 0.
        val (insertion, fromIndex, toIndex) =
            (1 until stops.size)
                .firstNotNullOfOrNull { index ->
                    if (shiftProgress <= keylines[index]) {
                        val continuous =
                            androidx.compose.material3.carousel.c.c(
                                0f,
                                1f,
                                keylines[index - 1],
                                keylines[index],
                                shiftProgress,
                            )

                        KeylineResult(continuous, index - 1, index)
                    } else {
                        null
                    }
                }
                ?: KeylineResult(0f, 0, 0)
        // Snapping rounds the fraction, so 0.4 picks fromIndex and 0.6 picks toIndex.
        return if (snap) {
            stops[if (insertion.roundToInt() == 0) fromIndex else toIndex]
        } else {
            val fromKeyline = stops[fromIndex]
            val toKeyline = stops[toIndex]
            val interpolated = ArrayList<Keyline>(fromKeyline.size)
            // The loop runs over fromKeyline's entries, so toKeyline needs at least as many.
            for (i in 0 until fromKeyline.size) {
                interpolated.add(lerp(fromKeyline[i], toKeyline[i], insertion))
            }
            CarouselItemList(interpolated)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarouselState) return false
        // Any two non-scrollable states are equal whatever their other fields; hashCode matches
        // this by hashing only the flag for them.
        if (!isScrollable && !other.isScrollable) return true
        if (isScrollable != other.isScrollable) return false

        if (itemSpacing != other.itemSpacing) return false
        if (minSmallSize != other.minSmallSize) return false
        if (minMediumSize != other.minMediumSize) return false
        if (minLargeSize != other.minLargeSize) return false
        if (mainAxisSize != other.mainAxisSize) return false
        if (startSpacing != other.startSpacing) return false
        if (endSpacing != other.endSpacing) return false
        if (startKeylines != other.startKeylines) return false
        if (endKeylines != other.endKeylines) return false
        if (keylines != other.keylines) return false

        return true
    }

    override fun hashCode(): Int {
        if (!isScrollable) return isScrollable.hashCode()
        var result = isScrollable.hashCode()
        result = 31 * result + itemSpacing.hashCode()
        result = 31 * result + minSmallSize.hashCode()
        result = 31 * result + minMediumSize.hashCode()
        result = 31 * result + minLargeSize.hashCode()
        result = 31 * result + mainAxisSize.hashCode()
        result = 31 * result + startSpacing.hashCode()
        result = 31 * result + endSpacing.hashCode()

        result = 31 * result + startKeylines.hashCode()
        result = 31 * result + endKeylines.hashCode()
        result = 31 * result + keylines.hashCode()
        return result
    }

    companion object {
        val EMPTY =
            CarouselState(
                keylines = CarouselItemList.EMPTY,
                startAnchors = emptyList(),
                endAnchors = emptyList(),
                itemSpacing = 0f,
                minSmallSize = 0f,
                minMediumSize = 0f,
                minLargeSize = 0f,
            )
    }
}
