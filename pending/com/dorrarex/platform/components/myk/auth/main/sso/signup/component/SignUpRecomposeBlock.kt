/*
 * Wraps the component's Render call in an argument-free composable, with the modifier fixed when
 * the block is constructed.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.signup.component

import androidx.compose.runtime.Composable
import app.core.UiModifier

internal class SignUpRecomposeBlock(
    private val component: DefaultMykSsoSignUpComponent,
    private val modifier: UiModifier,
) {
    @Composable
    operator fun invoke() =
        component.Render(modifier)
}
