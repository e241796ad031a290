/*
 * Draws the active child of the sign-in stack. Each child type made by SignInChildFactory renders
 * its own component with the given modifier, and the sign-in child draws MykSignInScreen for the
 * parent component.
 */
package com.dorrarex.platform.components.myk.auth.main.signin.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.AgreementChild
import app.core.CaptchaState
import app.core.CreatedEvent
import app.core.QrCodeRoute
import app.core.SecretCodeWrapper
import app.core.SignInChild
import app.core.SignInStackChild
import app.core.SignUpConfig
import com.dorrarex.platform.components.myk.auth.main.signin.ui.MykSignInScreen

@Suppress("CyclomaticComplexMethod")
@Composable
internal fun renderSignInChild(
  it: CreatedEvent, modifier: Modifier, component: DefaultMykSignInComponent
) {
  // The created instance must be a SignInStackChild; anything else fails the cast with
  // ClassCastException, and unmatched child types draw nothing.
  val instance = it.instance as SignInStackChild
  when (instance) {
    is AgreementChild -> instance.agreementComponent.Render(modifier)
    is CaptchaState -> instance.captcha.Render(modifier)
    is QrCodeRoute -> instance.component.Render(modifier)
    is SecretCodeWrapper -> instance.component.Render(modifier)
    SignInChild -> MykSignInScreen(component, modifier)
    is SignUpConfig -> instance.signUp.Render(modifier)
    else -> Unit
  }
}
