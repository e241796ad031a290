/*
 * Screen that retains an OwnerPetsViewModel and renders the owner's contact info from its
 * petsState. It draws only while the state is non-null, and closes itself through the navigator
 * when the state becomes null.
 */
package com.dorrarex.petka.presentation.owner_profile.view_contact_info

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.core.NavigatorContextDelegate
import app.core.OwnerPetsViewModel
import javax.inject.Provider
import ru.drabeno.core.navigation.screen.BaseScreen

class ViewOwnerContactInfoComponentScreen(
    viewModelProvider: Provider<OwnerPetsViewModel>,
    context: NavigatorContextDelegate,
) : BaseScreen(context) {

    /**
     * The provider's get() is called only inside the block passed to retain.
     */
    @JvmField
    val viewModel: OwnerPetsViewModel = retain {
        viewModelProvider.get()
    }

    @Composable
    override fun Render(modifier: Modifier) {
        val ownerContactInfo by viewModel.petsState.collectAsState()
        ownerContactInfo?.let {
            ViewOwnerContactInfoScreen(
                ownerContactInfo = it,
                onBackClicked = { navigator.close() },
                onDropDownMenuItemClicked = ViewOwnerContactInfoComponentScreenRender2(this),
                modifier = modifier
            )
        }

        // The effect is keyed on the state, so it restarts on every change. Any null value closes
        // the navigator.
        LaunchedEffect(ownerContactInfo) {
            if (ownerContactInfo == null) {
                navigator.close()
            }
        }
    }
}
