package com.dorrarex.uikit2.components.rateus

/**
 * States of the rate-us screen
 */
enum class RateUsFragmentState {
    /**
     * Declaration order fixes each constant's ordinal; reordering changes those values.
     */
    INITIAL,
    GOOD_RATE,
    BAD_RATE
}
