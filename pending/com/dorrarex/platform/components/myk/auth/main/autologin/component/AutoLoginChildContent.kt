/*
 * Draws one created child of the auto-login stack. An AgreementChild renders its own component,
 * and NoneChild renders AutoLoginScreen for the parent component. Both receive the modifier given
 * at construction.
 */
package com.dorrarex.platform.components.myk.auth.main.autologin.component

import androidx.compose.runtime.Composable
import app.core.AgreementChild
import app.core.Child
import app.core.Modifier
import app.core.NoneChild
import app.core.StackChild
import com.dorrarex.platform.components.myk.auth.main.autologin.ui.AutoLoginScreen

internal class AutoLoginChildContent(
    private val modifier: Modifier,
    private val component: DefaultAutoLoginComponent,
) {

    @Composable
    operator fun invoke(it: Child.Created<*, StackChild>) {
        when (val child = it.instance) {
            is AgreementChild -> child.component.Render(modifier)
            NoneChild -> AutoLoginScreen(component = component, modifier = modifier)
        }
    }
}
