/*
 * Wraps the owner profile in a navigator screen. It builds one view model from the injected
 * provider, keeps it in a field, and hands that same instance to the profile composable on every
 * render.
 */
package com.dorrarex.petka.presentation.owner_profile.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.NavigatorContextDelegate
import app.core.OwnerProfileViewModel
import javax.inject.Provider
import ru.drabeno.core.navigation.screen.BaseScreen

/** The owner profile's screen: its view model's navigation goes to this screen's navigator. */
class OwnerProfileComponentScreen(
    viewModelProvider: Provider<OwnerProfileViewModel>,
    context: NavigatorContextDelegate,
) : BaseScreen(context) {

    /**
     * The provider is called only inside retain's block, and Render reads this field.
     * Recomposition therefore never asks the provider for a new view model.
     */
    val viewModel: OwnerProfileViewModel = retain { viewModelProvider.get() }

    @Composable
    override fun Render(modifier: Modifier) {
        // The caller's modifier is passed straight through, so its size and padding apply to the
        // whole profile.
        OwnerProfileScreen(viewModel, modifier)
    }
}
