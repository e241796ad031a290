package com.dorrarex.petka.presentation.shared.owner_contact_info_creation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Captures screen and modifier so a later recomposition call needs no arguments.
 */
private class OwnerContactInfoCreationComponentScreenRender9(
  private val screen: OwnerContactInfoCreationComponentScreen,
  private val modifier: Modifier,
) {
  // Renders the screen again with the same modifier on recomposition
  @Composable
  public operator fun invoke(): Unit {
      screen.Render(modifier)
  }
}
