/*
 * Draws whatever child is active in the component's dialog slot and subscribes to the slot, so a
 * change of child triggers recomposition. When no child is active, nothing is drawn.
 */
package com.dorrarex.platform.components.myk.auth.main.captcha.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.CaptchaComponent
import app.core.subscribeAsState
import com.dorrarex.platform.components.myk.auth.main.captcha.component.DefaultCaptchaComponent

internal class CaptchaScreenContent(
    private val captchaComponent: CaptchaComponent
) : @Composable () -> Unit {

    /**
     * The cast requires a DefaultCaptchaComponent; any other CaptchaComponent implementation
     * throws ClassCastException here.
     */
    @Composable
    override fun invoke() {
        (captchaComponent as DefaultCaptchaComponent).dialogSlot.subscribeAsState().value.currentChild?.instance?.Content(modifier = Modifier)
    }
}
