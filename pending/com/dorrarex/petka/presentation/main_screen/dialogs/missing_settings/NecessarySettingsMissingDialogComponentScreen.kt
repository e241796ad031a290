package com.dorrarex.petka.presentation.main_screen.dialogs.missing_settings

import androidx.compose.runtime.Composable
import app.core.BluetoothScenario
import app.core.LocationPermissionRequest
import app.core.Modifier
import app.core.MainScreenPermissionsAndServicesHostParams
import app.core.NecessarySettingsMissingDialogParams
import app.core.NecessarySettingsViewModel
import app.core.PermissionsList
import app.core.ScreenContext
import com.dorrarex.petka.domain.permission_requirements.FeatureRequirementsInteractorImpl
import com.dorrarex.petka.presentation.main_screen.permissions.dialogs.NecessarySettingsMissingDialogContent
import com.dorrarex.petka.presentation.shared.permissions.PermissionsType
import javax.inject.Provider
import ru.drabeno.core.navigation.screen.a

/**
 * Dismiss requires featureRequirementsInteractor to be FeatureRequirementsInteractorImpl. Any
 * other implementation throws ClassCastException, and goBack is skipped.
 */
internal class NecessarySettingsMissingDialogComponentScreen(
    viewModelProvider: Provider<NecessarySettingsViewModel>,
    context: ScreenContext,
    private val params: NecessarySettingsMissingDialogParams,
) : a(context) {

    private val viewModel: NecessarySettingsViewModel = o { viewModelProvider.get() }

    @Composable
    override fun Render(modifier: Modifier) {
        // Go to settings maps the requirements group to permissions: Bluetooth alone, or location
        // together with background location. Any other group type throws
        // NoWhenBranchMatchedException on tap. The permissions host navigation, carrying
        // params.flag, is sent before goBack.
        NecessarySettingsMissingDialogContent(
            onGoToSettings = {
                val permissionsList: List<PermissionsType> = when (params.requirementsGroup) {
                    is BluetoothScenario -> listOf(PermissionsType.Bluetooth)
                    is LocationPermissionRequest -> listOf(PermissionsType.Location, PermissionsType.BackgroundLocation)
                    else -> throw NoWhenBranchMatchedException()
                }
                viewModel.sendNavigation(
                    MainScreenPermissionsAndServicesHostParams(
                        PermissionsList(permissionsList),
                        params.flag,
                    ),
                    null,
                )
                viewModel.goBack()
            },
            onDismiss = {
                (viewModel.featureRequirementsInteractor as FeatureRequirementsInteractorImpl).onDialogDismissed()
                viewModel.goBack()
            },
        )
    }
}
