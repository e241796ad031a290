/*
 * Hosts a child navigation stack that starts with a single entry,
 * AgreementsUpdatedComponentScreenParams, and draws whichever child is on top.
 */
package com.dorrarex.petka.presentation.shared.agreements.agreements_updated_host

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.NavigatorContextDelegate
import app.core.ScreenSettings
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.fade
import com.arkivanov.decompose.extensions.compose.stack.animation.plus
import com.arkivanov.decompose.extensions.compose.stack.animation.scale
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import com.dorrarex.petka.presentation.shared.agreements.agreements_updated.AgreementsUpdatedComponentScreenParams
import ru.drabeno.core.navigation.host.childNavigationStack
import ru.drabeno.core.navigation.screen.BaseScreen

class AgreementsUpdatedHostComponentScreen(context: NavigatorContextDelegate) :
  BaseScreen(
    context
  ) {
  /**
   * The stack is created once, when the screen is constructed, from ScreenSettings and the
   * one-entry initial list.
   */
  private val stack = childNavigationStack(ScreenSettings) {
    listOf(
      AgreementsUpdatedComponentScreenParams
    )
  }

  @Composable
  override fun Render(modifier: Modifier) {
    // Switching between stack entries animates with fade and scale combined. Each child is
    // rendered at full size, whatever modifier the host receives.
    Children(
      stack = stack,
      modifier = modifier,
      animation = stackAnimation(fade() + scale())
    ) {
      it.instance.Render(Modifier.fillMaxSize())
    }
  }
}
