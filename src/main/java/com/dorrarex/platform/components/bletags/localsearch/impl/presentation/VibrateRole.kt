/*
 * Tick picks the short pulse, Found the 200 ms one.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

internal enum class VibrateRole {
    Tick, Found
}
