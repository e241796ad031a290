/*
 * Registers StepsComponentScreenParams as the only screen params type that ChildSlotConfig hosts.
 */
package com.dorrarex.petka.presentation.petka_root.content

import app.core.ChildSlotConfig
import app.core.ScreenRegistrationScope
import app.core.ScreenRegistry2
import com.dorrarex.petka.presentation.shared.steps.StepsComponentScreenParams

internal object PetkaRootNavigationRegistrarRegister4 : (ScreenRegistrationScope) -> Unit {
  /**
   * The cast throws ClassCastException unless the scope is a ScreenRegistry2.
   */
  override fun invoke(it: ScreenRegistrationScope) {
    (it as ScreenRegistry2).registerNavigationHost(ChildSlotConfig, setOf(StepsComponentScreenParams::class))
  }
}
