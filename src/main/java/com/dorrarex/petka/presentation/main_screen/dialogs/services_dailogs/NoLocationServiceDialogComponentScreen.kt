/*
 * Picks the location-off dialog content for params.scenario. The main screen gets the owner
 * wording and a lost pet's public profile gets the volunteer wording. Both contents send turn-on
 * to viewModel.onAllow and dismiss to viewModel.onReject, so the FeatureRequirementsViewModel
 * decides the outcome.
 */
package com.dorrarex.petka.presentation.main_screen.dialogs.services_dailogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.FeatureRequirementsViewModel
import app.core.NavigatorContextDelegate
import app.core.NoLocationServiceDialogComponentScreenParams
import com.dorrarex.petka.domain.permission_requirements.model.LocationRequirementsScenario
import com.dorrarex.petka.presentation.main_screen.permissions.dialogs.NoLocationServiceDialogContentForOwner
import com.dorrarex.petka.presentation.main_screen.permissions.dialogs.NoLocationServiceDialogContentForVolunteer
import javax.inject.Provider
import ru.drabeno.core.navigation.screen.BaseScreen

/**
 * Because the class is internal, only code in the same module can construct it.
 */
internal class NoLocationServiceDialogComponentScreen(
    viewModelProvider: Provider<FeatureRequirementsViewModel>,
    context: NavigatorContextDelegate,
    val params: NoLocationServiceDialogComponentScreenParams,
) : BaseScreen(context) {
    /**
     * The provider runs inside the lambda given to retain, so the callbacks in both branches share
     * the instance that retain holds.
     */
    private val viewModel: FeatureRequirementsViewModel = retain {
        viewModelProvider.get()
    }

    @Composable
    override fun Render(modifier: Modifier) {
        // Only the wording differs between the branches; the callbacks are identical.
        when (params.scenario) {
            LocationRequirementsScenario.MainScreen -> {
                NoLocationServiceDialogContentForOwner(
                    onTurnOn = { viewModel.onAllow() },
                    onDismiss = { viewModel.onReject() },
                )
            }
            LocationRequirementsScenario.PublicProfileForLostPet -> {
                NoLocationServiceDialogContentForVolunteer(
                    onTurnOn = { viewModel.onAllow() },
                    onDismiss = { viewModel.onReject() },
                )
            }
        }
    }
}
