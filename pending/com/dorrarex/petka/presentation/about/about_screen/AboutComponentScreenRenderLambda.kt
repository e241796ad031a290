/*
 * Captures an AboutComponentScreen with its modifier and changed flags, so that Render can be
 * called again with those inputs through the (Composer?, Int) -> Unit shape.
 */
package com.dorrarex.petka.presentation.about.about_screen

import androidx.compose.runtime.Composer
import app.core.ChangedFlagsUtils
import app.core.UiModifier

internal class AboutComponentScreenRenderLambda(
    private val component: AboutComponentScreen,
    private val modifier: UiModifier,
    private val changed: Int
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, rawParam: Int) {
        // Sets the lowest bit of the captured flags before passing them through
        // updateChangedFlags.
        component.Render(modifier, composer, ChangedFlagsUtils.updateChangedFlags(changed or 1))
    }
}
