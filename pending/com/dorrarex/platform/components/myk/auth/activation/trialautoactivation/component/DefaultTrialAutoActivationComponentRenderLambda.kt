/*
 * Composable render callback that redraws the component with the modifier and change flags
 * captured at construction.
 */
package com.dorrarex.platform.components.myk.auth.activation.trialautoactivation.component

import androidx.compose.runtime.Composer
import app.core.DefaultTrialAutoActivationComponent
import app.core.Modifier2

internal class DefaultTrialAutoActivationComponentRenderLambda(
    private val component: DefaultTrialAutoActivationComponent,
    private val modifier: Modifier2,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Sets the lowest bit of the captured flags, so 6 becomes 7; the changedFlags argument is
        // not used.
        component.Render(
            modifier = modifier,
            composer = composer,
            changed = changed or 1,
        )
    }
}
