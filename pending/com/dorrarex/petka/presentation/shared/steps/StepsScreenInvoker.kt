/*
 * Captures the child screen, current step, step list, progress bar flag, modifier and flag values
 * of a StepsScreen call, so the call can be replayed as a two-argument function.
 */
package com.dorrarex.petka.presentation.shared.steps

import androidx.compose.runtime.d
import kotlin.jvm.internal.Lambda
import app.core.ChildStep
import app.core.ComposableScreen
import app.core.as7
import app.core.vl5

internal class StepsScreenInvoker(
    private val childComposeComponent: ComposableScreen,
    private val currentStep: ChildStep,
    private val stepsList: List<ChildStep>,
    private val showProgressBar: Boolean,
    private val modifier: vl5,
    private val changed: Int,
    private val defaults: Int,
) : Lambda<Unit>(2),
    (d, Int) -> Unit {

    override fun invoke(composer: d, force: Int) {
        // The arguments go back in their original order. Only changed is altered, getting bit 1
        // set before as7.a; for example, 2 becomes 3.
        StepsScreen(
            childComposeComponent, currentStep, stepsList, showProgressBar, modifier, composer,
            as7.a(changed or 1), defaults,
        )
    }
}
