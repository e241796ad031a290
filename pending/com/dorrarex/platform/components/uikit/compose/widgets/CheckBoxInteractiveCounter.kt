/*
 * Click callback that ignores checked; each call passes one more than the holder's j() returns to
 * its l(), so j() at 3 sends 4.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.p0
import app.core.IntStateHolder

// Counts the clicks on the interactive check box.
internal class CheckBoxInteractiveCounter(
    private val counter: IntStateHolder,
) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        val counter = counter as p0
        val value = counter.j()
        counter.l(value + 1)
    }
}
