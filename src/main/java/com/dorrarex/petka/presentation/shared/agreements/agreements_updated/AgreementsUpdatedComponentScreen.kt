/*
 * Connects navigation to the Compose UI. The screen is built on BaseScreen with the navigator
 * context and retains a view model made from the injected provider. Render draws
 * AgreementsUpdatedScreen, passing link and continue callbacks that are both constructed with this
 * screen instance.
 */
package com.dorrarex.petka.presentation.shared.agreements.agreements_updated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.AgreementsUpdatedViewModel
import app.core.NavigatorContextDelegate
import javax.inject.Provider
import ru.drabeno.core.navigation.screen.BaseScreen

public class AgreementsUpdatedComponentScreen(
    viewModelProvider: Provider<AgreementsUpdatedViewModel>,
    context: NavigatorContextDelegate,
) : BaseScreen(context) {

    val viewModel = retain(AgreementsUpdatedComponentScreenViewModel1(viewModelProvider))

    @Composable
    override fun Render(modifier: Modifier) {
        AgreementsUpdatedScreen(
            onLinkClick = AgreementsUpdatedComponentScreenRender1(this),
            onContinueClick = AgreementsUpdatedComponentScreenRender2(this),
            modifier = modifier,
        )
    }
}
