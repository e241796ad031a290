/*
 * Stores the arguments of a StepsChild call so the call can be repeated later as a two-argument
 * function.
 */
package com.dorrarex.petka.presentation.shared.steps

import androidx.compose.runtime.d
import kotlin.jvm.internal.Lambda
import app.core.ComposableScreen
import app.core.as7
import app.core.vl5

internal class StepsChildInvoker(
    private val composeComponent: ComposableScreen?,
    private val modifier: vl5,
    private val changed: Int,
    private val defaults: Int,
) : Lambda<Unit>(2),
    (d, Int) -> Unit {

    override fun invoke(composer: d, force: Int) {
        // force is ignored. changed gets bit 1 set before as7.a (for example, 4 becomes 5), while
        // defaults passes through as stored.
        StepsChild(composeComponent, modifier, composer, as7.a(changed or 1), defaults)
    }
}
