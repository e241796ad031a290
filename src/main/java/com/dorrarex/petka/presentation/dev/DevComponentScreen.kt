/*
 * Hosts the developer screen: the view model comes from the provider through the retain wrapper,
 * is cast to DevViewModel, and Render hands it to DevContent.
 */
package com.dorrarex.petka.presentation.dev

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.DevViewModel
import app.core.NavigatorContextDelegate
import javax.inject.Provider
import ru.drabeno.core.navigation.screen.BaseScreen

class DevComponentScreen(
    viewModelProvider: Provider<DevViewModel>,
    context: NavigatorContextDelegate,
) : BaseScreen(context) {
    private val viewModel = retain(DevComponentScreenViewModelProvider(viewModelProvider)) as DevViewModel

    @Composable
    override fun Render(modifier: Modifier) {
        DevContent(viewModel, modifier)
    }
}
