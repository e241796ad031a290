package com.dorrarex.petka.presentation.main_screen.dialogs.missing_settings

import androidx.compose.runtime.Composable
import app.core.BluetoothScenario
import app.core.LocationPermissionRequest
import androidx.compose.ui.Modifier
import app.core.MainScreenPermissionsAndServicesHostParams
import app.core.NecessarySettingsMissingDialogParams
import app.core.NecessarySettingsViewModel
import app.core.PermissionsList
import app.core.NavigatorContextDelegate
import com.dorrarex.petka.presentation.main_screen.permissions.dialogs.NecessarySettingsMissingDialogContent
import com.dorrarex.petka.presentation.shared.permissions.PermissionsType
import javax.inject.Provider
import ru.drabeno.core.navigation.screen.BaseScreen

/**
 * Dismiss gives the feature waiting for the settings up (featureRequirementsInteractor.cancel),
 * then goes back.
 */
internal class NecessarySettingsMissingDialogComponentScreen(
    viewModelProvider: Provider<NecessarySettingsViewModel>,
    context: NavigatorContextDelegate,
    private val params: NecessarySettingsMissingDialogParams,
) : BaseScreen(context) {

    private val viewModel: NecessarySettingsViewModel = retain { viewModelProvider.get() }

    @Composable
    override fun Render(modifier: Modifier) {
        // Go to settings maps the requirements group to permissions: Bluetooth alone, or location
        // together with background location. Any other group type throws
        // NoWhenBranchMatchedException on tap. The permissions host navigation, carrying
        // params.showServices, is sent before goBack.
        NecessarySettingsMissingDialogContent(
            onTurnOn = {
                val permissionsList: List<PermissionsType> = when (params.featureRequirementsGroupInfo) {
                    is BluetoothScenario -> listOf(PermissionsType.Bluetooth)
                    is LocationPermissionRequest -> listOf(PermissionsType.Location, PermissionsType.BackgroundLocation)
                    else -> throw NoWhenBranchMatchedException()
                }
                viewModel.sendNavigation(
                    MainScreenPermissionsAndServicesHostParams(
                        PermissionsList(permissionsList),
                        params.showServices,
                    ),
                    null,
                )
                viewModel.goBack()
            },
            onDismiss = {
                viewModel.featureRequirementsInteractor.cancel()
                viewModel.goBack()
            },
        )
    }
}
