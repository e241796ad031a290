package com.dorrarex.petka.presentation.shared.agreements.agreements_updated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.AgreementsUpdatedComponentScreenViewModel
import app.core.NavigatorContextDelegate
import javax.inject.Provider
import ru.drabeno.core.navigation.screen.BaseScreen

public class AgreementsUpdatedComponentScreen(
    viewModelProvider: Provider<AgreementsUpdatedComponentScreenViewModel>,
    context: NavigatorContextDelegate,
) : BaseScreen(context) {

    /**
     * The provider is called only inside retain, so when the view model is created is up to
     * retain.
     */
    val viewModel = retain { viewModelProvider.get() }

    @Composable
    override fun render(modifier: Modifier) {
        // Link clicks reach the view model already converted to AgreementsUpdatedLinks.
        AgreementsUpdatedScreen(
            onLinkClick = { viewModel.onLinkClick(it) },
            onContinueClick = { viewModel.onContinueClick() },
        )
    }
}
