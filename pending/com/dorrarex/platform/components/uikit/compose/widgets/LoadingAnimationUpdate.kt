/*
 * Holds the arguments of one LoadingAnimation call and repeats that call on invoke, with the given
 * composer, changed with bit 0 set and passed through as7.a, and defaultFlags as stored.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.d
import app.core.as7
import app.core.hg0
import app.core.vl5

internal class LoadingAnimationUpdate(
    private val boxScope: hg0,
    private val isOff: Boolean,
    private val modifier: vl5,
    private val changed: Int,
    private val defaultFlags: Int,
) : Function2<d, Int, Unit> {
    override fun invoke(composer: d, index: Int) {
        LoadingAnimation(boxScope, isOff, modifier, composer, as7.a(changed or 1), defaultFlags)
    }
}
