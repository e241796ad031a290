package com.dorrarex.petka.presentation.frw.welcome

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.NavigatorContextDelegate
import app.core.WelcomeViewModel
import javax.inject.Provider
import ru.drabeno.core.navigation.screen.BaseScreen

internal class WelcomeComponentScreen(
    viewModelProvider: Provider<WelcomeViewModel>,
    context: NavigatorContextDelegate,
) : BaseScreen(context) {

    /**
     * Kept inside retain so one view model from the provider is reused. Calling get() directly
     * could hand back a fresh instance.
     */
    val viewModel = retain { viewModelProvider.get() }

    @Composable
    override fun showScreen(modifier: Modifier) {
        showWelcomeScreen(
            onContinueClick = viewModel::onContinue,
            onLinkClick = viewModel::openLink,
            modifier = modifier,
        )
    }
}
