/*
 * Holds a list of result indices together with an IntRange, without behaviour.
 */
package app.core

import kotlin.ranges.IntRange

class MatchResultHolder(val resultIndices: List<Int>, val resultRange: IntRange)
