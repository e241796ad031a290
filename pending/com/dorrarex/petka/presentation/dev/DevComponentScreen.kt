package com.dorrarex.petka.presentation.dev

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.DevViewModelImpl
import app.core.ScreenContext
import javax.inject.Provider
import ru.drabeno.core.navigation.screen.BaseScreen

class DevComponentScreen(
    viewModelProvider: Provider<DevViewModelImpl>,
    context: ScreenContext,
) : BaseScreen(context) {
    /**
     * Obtained through retain rather than straight from the provider, so the instance stays tied
     * to this screen's retained state.
     */
    private val viewModel = retain { viewModelProvider.get() }

    @Composable
    override fun Render(modifier: Modifier) {
        DevContent(viewModel, modifier)
    }
}
