/*
 * Direction of the averaged signal change; a null trend means no clear change.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

enum class RssiTrend {
    Increase,
    Decrease
}
