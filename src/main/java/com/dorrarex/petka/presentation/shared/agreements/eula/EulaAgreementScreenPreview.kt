/*
 * Renders the EULA screen at full size inside UiKitTheme with a back action that does nothing, so
 * it can be shown without navigation.
 */
package com.dorrarex.petka.presentation.shared.agreements.eula

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

@Composable
fun EulaAgreementScreenPreview() {
  UiKitTheme {
    EulaAgreementScreen(
      onBack = {},
      modifier = Modifier.fillMaxSize()
    )
  }
}
