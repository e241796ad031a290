package com.dorrarex.petka.presentation.about.about_screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.AboutComponentScreenViewModel
import app.core.NavigatorContextDelegate
import ru.drabeno.core.navigation.screen.a
import javax.inject.Provider

/**
 * Screen that renders the about page with a view model taken from the injected provider.
 */
class AboutComponentScreen(
    viewModelProvider: Provider<AboutComponentScreenViewModel>,
    context: NavigatorContextDelegate
): a(
    context
) {
    /**
     * The provider is called only from the block passed to o, not directly at field
     * initialization.
     */
    val viewModel: AboutComponentScreenViewModel = o {
        viewModelProvider.get()
    }

    @Composable
    override fun Render(modifier: Modifier) {
        AboutContent(viewModel, modifier)
    }
}
