/*
 * Shows the legal documents screen. It retains one view model built from the provider and passes
 * it, with the given modifier, to LegalContent.
 */
package com.dorrarex.petka.presentation.about.legal

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.BrowserHolder
import app.core.NavigatorContextDelegate
import javax.inject.Provider
import ru.drabeno.core.navigation.screen.BaseScreen

/** The legal documents: EULA, third-party code, privacy policy, Yandex Maps' terms. */
class LegalComponentScreen(
    viewModelProvider: Provider<BrowserHolder>,
    context: NavigatorContextDelegate,
) : BaseScreen(context) {
    /**
     * The provider is passed into LegalComponentScreenViewModel1 inside retain instead of being
     * called here.
     */
    val viewModel: BrowserHolder = retain(LegalComponentScreenViewModel1(viewModelProvider))

    @Composable
    override fun Render(modifier: Modifier) {
        LegalContent(viewModel, modifier)
    }
}
