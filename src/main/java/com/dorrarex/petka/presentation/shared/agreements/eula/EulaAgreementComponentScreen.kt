/*
 * Connects the EULA screen to navigation: its back action closes this screen through the navigator
 * inherited from BaseScreen.
 */
package com.dorrarex.petka.presentation.shared.agreements.eula

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.NavigatorContextDelegate
import ru.drabeno.core.navigation.screen.BaseScreen

class EulaAgreementComponentScreen(context: NavigatorContextDelegate) :
  BaseScreen(
    context
  ) {
  @Composable
  override fun Render(modifier: Modifier) {
    EulaAgreementScreen(
      onBack = navigator::close,
      modifier = modifier
    )
  }
}
