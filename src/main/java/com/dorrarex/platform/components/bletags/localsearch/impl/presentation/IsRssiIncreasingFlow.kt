/*
 * Either input is enough; a null trend leaves only the flag.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

internal fun isRssiIncreasing(trend: RssiTrend?, isIncreasing: Boolean): Boolean =
    trend == RssiTrend.Increase || isIncreasing
