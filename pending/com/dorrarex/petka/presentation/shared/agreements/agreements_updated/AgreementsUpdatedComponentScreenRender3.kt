/*
 * Holds a screen and modifier so rendering can later be invoked without arguments, forwarding the
 * stored modifier to the screen's Render.
 */
package com.dorrarex.petka.presentation.shared.agreements.agreements_updated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class AgreementsUpdatedComponentScreenRender3(
    private val screen: AgreementsUpdatedComponentScreen,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() = screen.Render(modifier = modifier)
}
