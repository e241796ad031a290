/*
 * Draws the active stack child. A region-selection child renders its own component with the shared
 * modifier, and the Sign child renders the sign-up screen for the parent component.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.signup.component

import androidx.compose.runtime.Composable
import app.core.CreatedEvent
import app.core.RegionSelectionAction
import app.core.UiModifier
import com.dorrarex.platform.components.myk.auth.main.sso.signup.ui.MykSsoSignUpScreen

internal class SignUpRenderBlock(
    private val modifier: UiModifier,
    private val component: DefaultMykSsoSignUpComponent,
) {
    @Composable
    operator fun invoke(it: CreatedEvent) =
        when (val child = it.instance) {
            is RegionSelectionAction.SelectRegion ->
                child.component.Render(modifier)
            // Sign is a plain object with no component of its own, so the screen is built from the
            // parent component.
            RegionSelectionAction.Sign ->
                MykSsoSignUpScreen(component, modifier)
        }
}
