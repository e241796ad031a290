package com.dorrarex.petka.presentation.about.about_screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.LostPetsState
import app.core.NavigatorContextDelegate
import ru.drabeno.core.navigation.screen.BaseScreen
import javax.inject.Provider

/**
 * Screen that renders the about page with a view model taken from the injected provider.
 */
class AboutComponentScreen(
    viewModelProvider: Provider<LostPetsState>,
    context: NavigatorContextDelegate
): BaseScreen(
    context
) {
    /**
     * The provider is called only from the block passed to retain, not directly at field
     * initialization.
     */
    val viewModel: LostPetsState = retain(AboutComponentScreenViewModelProvider(viewModelProvider))

    @Composable
    override fun Render(modifier: Modifier) {
        AboutContent(viewModel, modifier)
    }
}
