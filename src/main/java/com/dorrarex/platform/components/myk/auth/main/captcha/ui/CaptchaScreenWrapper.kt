/*
 * Packages a CaptchaScreen call, with its component and modifier, as a parameterless composable
 * object. It can then be passed anywhere a plain composable lambda is expected and invoked later.
 */
package com.dorrarex.platform.components.myk.auth.main.captcha.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.CaptchaComponent

internal class CaptchaScreenWrapper(
    private val component: CaptchaComponent, private val modifier: Modifier
) : @Composable () -> Unit {
    @Composable override fun invoke() {
        CaptchaScreen(component = component, modifier = modifier)
    }
}
