package com.dorrarex.petka.presentation.petka_root.content

import app.core.ScreenRegistrationScope
import app.core.ScreenRegistry2
import app.core.FrwRootGroup
import com.dorrarex.petka.presentation.frw.auth.MyKComponentScreenParams
import com.dorrarex.petka.presentation.frw.steps.FrwStepsComponentScreenParams
import com.dorrarex.petka.presentation.frw.welcome.host.WelcomeHostScreenParams

/**
 * Sets which screen params types FrwRootGroup hosts. The cast throws unless the scope is a
 * ScreenRegistry2.
 */
internal object PetkaRootNavigationRegistrarRegister2 : (ScreenRegistrationScope) -> Unit {
  override fun invoke(it: ScreenRegistrationScope) {
    (it as ScreenRegistry2).registerNavigationHost(FrwRootGroup, setOf(WelcomeHostScreenParams::class, MyKComponentScreenParams::class, FrwStepsComponentScreenParams::class))
  }
}
