/*
 * Builds the layout state for a carousel from the parent size. Each measure calls arrangeFunction
 * once for a base arrangement. It then derives two chains of arrangements, one worked from the
 * first item and start focal index and one from the last item and end focal index. Each chain
 * grows by passing its latest entry to c.d, and to c.b when the spacing is nonzero. The base
 * arrangement, both chains, the size and both spacings go into a new CarouselState written to
 * stateHolder, and the return value is read back from that state. stateHolder holds
 * CarouselState.EMPTY until measureItemSize has run once.
 */
package app.core

import androidx.compose.material3.carousel.c
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.math.roundToInt

/**
 * arrangeFunction is invoked on every measure with the parent width and height, and its result is
 * not kept between calls.
 */
internal class CarouselMeasurePolicy(
    val startSpacing: Float,
    val endSpacing: Float,
    val arrangeFunction: (availableWidth: Float, availableHeight: Float) -> CarouselItemList,
) : LayoutFunction {
    /**
     * This is Compose snapshot state, so readers of value observe each replacement made by
     * measureItemSize, which assigns a whole new CarouselState on every call.
     */
    val stateHolder: MutableState<CarouselState> = mutableStateOf(CarouselState.EMPTY)

    /**
     * Returns the rounded mainAxisSize of the new state when that state is scrollable, otherwise
     * parentWidth unchanged. Either way it first overwrites stateHolder.
     */
    override fun measureItemSize(parentWidth: Int, parentHeight: Int): Int {
        val parentWidthFloat = parentWidth.toFloat()
        val parentHeightFloat = parentHeight.toFloat()

        val arrangement = arrangeFunction(parentWidthFloat, parentHeightFloat)

        val start: List<CarouselItemList> = run {
            val currentArrangement = arrangement
            val startSpacing = startSpacing
            // The parent width is the width argument passed to every c.b and c.d call in this
            // block.
            val spacedBy = parentWidthFloat

            when {
                // With no items, both chains are empty and the firstItem and lastItem lookups
                // below are never reached.
                currentArrangement.items.isEmpty() -> emptyList()

                else -> {
                    buildList {
                        // The base arrangement always sits at index 0. Each later step reads
                        // last(), so every derived entry is built from the one before it.
                        add(currentArrangement)
                        val firstItem = currentArrangement.firstItem()
                        val startFocalIndex = currentArrangement.startFocalIndex
                        // This is the leading edge of the first item: its offset minus half its
                        // size. Example: offset 40 and size 100 give -10, an item starting 10
                        // before zero, which sends control to the else branch.
                        val firstItemStart = firstItem.offset - currentArrangement.firstItem().size / 2

                        // Nothing is shifted when the first item starts at or after zero and is
                        // itself the start focal item. Only a spaced copy is added, and only when
                        // startSpacing is nonzero.
                        if (firstItemStart >= 0F
                            && currentArrangement.firstItem() == currentArrangement[startFocalIndex]
                        ) {
                            if (startSpacing != 0F) {
                                add(
                                    c.b(
                                        currentArrangement,
                                        spacedBy,
                                        parentHeightFloat,
                                        startSpacing,
                                        currentArrangement.firstItem(),
                                        currentArrangement.endIndex
                                    )
                                )
                            }
                        } else {
                            // This is the number of derived steps, counted from the start focal
                            // index up to endIndex. Example: endIndex 4 and startFocalIndex 1 give
                            // 3 calls to c.d below.
                            val positionsFromLarge =
                                currentArrangement.endIndex - startFocalIndex

                            // A zero or negative count with a cut-off first item adds exactly one
                            // c.d result with both index arguments 0. A zero or negative count
                            // with no cutoff falls to the else branch, where repeat runs no times.
                            if (positionsFromLarge <= 0
                                && currentArrangement.firstItem().cutoff > 0F
                            ) {
                                add(
                                    c.d(
                                        currentArrangement,
                                        0,
                                        0,
                                        spacedBy,
                                        parentHeightFloat
                                    )
                                )
                            } else {
                                repeat(positionsFromLarge) { positionOffset ->
                                    val lastArrangement = last()
                                    val position = startFocalIndex + positionOffset

                                    // At position 0, the end argument stays at the base
                                    // arrangement's lastIndex.
                                    var endPosition = currentArrangement.lastIndex
                                    if (position > 0) {
                                        val previousSize = currentArrangement[position - 1].size
                                        // First item of the last arrangement that has the size of the previous item.
                                        val positionIndexOf =
                                            (lastArrangement.startIndex..lastArrangement.lastIndex)
                                                .firstOrNull { lastArrangement[it].size == previousSize }
                                        // One is subtracted from the matching index, or from
                                        // lastIndex when no size matches. Example: sizes 30, 60,
                                        // 100 from index 0 with a previous size of 60 match at 1,
                                        // giving 0. With no match and lastIndex 5, the result is
                                        // 4.
                                        endPosition = (positionIndexOf ?: lastArrangement.lastIndex) - 1
                                    }

                                    add(
                                        c.d(
                                            lastArrangement,
                                            startFocalIndex,
                                            endPosition,
                                            spacedBy,
                                            parentHeightFloat
                                        )
                                    )
                                }
                                // The spaced result replaces the final entry instead of being
                                // appended. So when positionsFromLarge is positive, the chain
                                // holds positionsFromLarge + 1 entries.
                                val lastArrangementIndex = lastIndex
                                if (startSpacing != 0F) {
                                    this[lastArrangementIndex] = c.b(
                                        last(),
                                        spacedBy,
                                        parentHeightFloat,
                                        startSpacing,
                                        last().firstItem(),
                                        last().endIndex
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // This mirrors the start chain. It works from the last item and endFocalIndex, compares
        // the trailing edge with the parent width, walks positions downward, and passes the
        // spacing to c.b negated.
        val end: List<CarouselItemList> = run {
            val currentArrangement = arrangement
            // In this block, the local named startSpacing holds endSpacing.
            val startSpacing = endSpacing
            val spacedBy = parentWidthFloat

            when {
                currentArrangement.items.isEmpty() -> emptyList()

                else -> {
                    buildList {
                        add(currentArrangement)
                        val lastItem = currentArrangement.lastItem()
                        val endFocalIndex = currentArrangement.endFocalIndex
                        // This is the trailing edge of the last item: half its size plus its
                        // offset. Example: offset 350 and size 100 with a parent width of 360 give
                        // 400, past the width, so the else branch runs.
                        val lastItemEnd = currentArrangement.lastItem().size / 2 + lastItem.offset

                        if (lastItemEnd <= spacedBy
                            && currentArrangement.lastItem() == currentArrangement[endFocalIndex]
                        ) {
                            if (startSpacing != 0F) {
                                add(
                                    c.b(
                                        currentArrangement,
                                        spacedBy,
                                        parentHeightFloat,
                                        -startSpacing,
                                        currentArrangement.lastItem(),
                                        currentArrangement.startIndex
                                    )
                                )
                            }
                        } else {
                            // Steps are counted from startIndex up to endFocalIndex. Example:
                            // endFocalIndex 5 and startIndex 2 give 3 calls to c.d.
                            val positionsFromLarge =
                                endFocalIndex - currentArrangement.startIndex

                            if (positionsFromLarge <= 0
                                && currentArrangement.lastItem().cutoff > 0F
                            ) {
                                add(
                                    c.d(
                                        currentArrangement,
                                        0,
                                        0,
                                        spacedBy,
                                        parentHeightFloat
                                    )
                                )
                            } else {
                                repeat(positionsFromLarge) { positionOffset ->
                                    val lastArrangement = this.last()
                                    // position moves down from endFocalIndex by one per iteration.
                                    val position = endFocalIndex - positionOffset

                                    add(
                                        c.d(
                                            lastArrangement,
                                            endFocalIndex,
                                            if (position < currentArrangement.lastIndex) {
                                                // Last item before the end index that has the size of the next item.
                                                val positionIndexOf =
                                                    (0 until lastArrangement.endIndex)
                                                        .lastOrNull {
                                                            // The argument becomes the matching index plus one,
                                                            // or 1 when no index below endIndex matches.
                                                            // Example: a match at 2 passes 3.
                                                            lastArrangement[it].size == currentArrangement[position + 1].size
                                                        }

                                                (positionIndexOf ?: 0) + 1
                                            } else {
                                                // At the base arrangement's lastIndex there is no
                                                // next item to compare, so 0 is passed.
                                                0
                                            },
                                            spacedBy,
                                            parentHeightFloat,
                                        )
                                    )
                                }
                                // As on the start side, the spaced result overwrites the final
                                // entry rather than adding one.
                                val lastArrangementIndex = lastIndex
                                if (startSpacing != 0F) {
                                    this[lastArrangementIndex] = c.b(
                                        last(),
                                        spacedBy,
                                        parentHeightFloat,
                                        -startSpacing,
                                        last().lastItem(),
                                        last().startIndex
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // Width, height and both spacings are passed by position, so their order must match
        // CarouselState's constructor.
        val newState = CarouselState(
            arrangement = arrangement,
            startArrangements = start,
            endArrangements = end,
            parentWidthFloat,
            parentHeightFloat,
            startSpacing,
            endSpacing
        )

        stateHolder.value = newState

        // This reads back the state just written. Example: a scrollable state with mainAxisSize
        // 312.6 returns 313, while a non-scrollable one returns parentWidth as given.
        return if (stateHolder.value.isScrollable) {
            stateHolder.value.mainAxisSize.roundToInt()
        } else {
            parentWidth
        }
    }
}
