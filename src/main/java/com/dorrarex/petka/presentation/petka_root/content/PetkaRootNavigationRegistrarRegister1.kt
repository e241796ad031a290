package com.dorrarex.petka.presentation.petka_root.content

import app.core.PetkaRootHost
import app.core.ScreenRegistrationScope
import app.core.ScreenRegistry2
import com.dorrarex.petka.presentation.frw.frw_root.FrwRootComponentScreenParams
import com.dorrarex.petka.presentation.main_screen.host.MainHostComponentScreenParams
import com.dorrarex.petka.presentation.shared.agreements.agreements_updated_host.AgreementsUpdatedHostComponentScreenParams

/**
 * Sets which screen params types PetkaRootHost hosts. The cast expects a ScreenRegistry2 scope
 * and throws for any other.
 */
internal object PetkaRootNavigationRegistrarRegister1 : (ScreenRegistrationScope) -> Unit {
  override fun invoke(it: ScreenRegistrationScope) {
    (it as ScreenRegistry2).registerNavigationHost(PetkaRootHost, setOf(FrwRootComponentScreenParams::class, MainHostComponentScreenParams::class, AgreementsUpdatedHostComponentScreenParams::class))
  }
}
