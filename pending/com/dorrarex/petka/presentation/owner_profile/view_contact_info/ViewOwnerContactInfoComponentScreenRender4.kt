/*
 * Invoking this composes the wrapped screen's Render, passing along the modifier captured at
 * construction.
 */
package com.dorrarex.petka.presentation.owner_profile.view_contact_info

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ViewOwnerContactInfoComponentScreenRender4(
  private val screen: ViewOwnerContactInfoComponentScreen,
  private val modifier: Modifier
) {
  @Composable
  operator fun invoke() {
    screen.Render(modifier = modifier)
  }
}
