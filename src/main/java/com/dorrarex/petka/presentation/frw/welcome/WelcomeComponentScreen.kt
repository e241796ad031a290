/*
 * Builds the welcome step's screen. It gets an AgreementsViewModel2 through the injected provider
 * and draws the welcome UI. Continue taps and link taps go to that view model.
 */
package com.dorrarex.petka.presentation.frw.welcome

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.NavigatorContextDelegate
import app.core.AgreementsViewModel2
import javax.inject.Provider
import ru.drabeno.core.navigation.screen.BaseScreen

internal class WelcomeComponentScreen(
    viewModelProvider: Provider<AgreementsViewModel2>,
    context: NavigatorContextDelegate,
) : BaseScreen(context) {

    /**
     * This initializer runs once for each screen instance, inside retain, and not on each Render
     * call.
     */
    val viewModel = retain { viewModelProvider.get() }

    @Composable
    override fun Render(modifier: Modifier) {
        showWelcomeScreen(
            onContinueClick = viewModel::onContinueClick,
            onLinkClick = viewModel::onLinkClick,
            modifier = modifier,
        )
    }
}
