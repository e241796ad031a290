/*
 * Draws a location-off dialog in a normal or a kiosk form, chosen by the runtime type of params.
 * Open settings navigates to SystemLocationServiceDialogParams and then goes back, so unlike the
 * Bluetooth dialog this one closes on both buttons. The secondary button cancels the feature
 * requirements first. The kiosk form is neither dismissable nor cancelable.
 */
package com.dorrarex.petka.presentation.main_screen.dialogs.services_dailogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.core.FeatureRequirementsViewModel
import com.dorrarex.petka.R
import javax.inject.Provider

class NoLocationServiceDialogComponentScreen(
    private val params: Params,
    viewModelProvider: Provider<FeatureRequirementsViewModel>
) {

    /**
     * createViewModel is called once, in the field initializer, and both branches share the
     * result.
     */
    private val viewModel = createViewModel { viewModelProvider.get() }

    @Composable
    fun Render(modifier: Modifier) {
        // Both branches show the same texts and icon, and any other params type matches no branch,
        // so nothing is drawn. In each handler the navigation is sent before goBack is called.
        when (params) {
            is NoLocationServiceWarningDialogParams -> ActionDialog(
                title = stringResource(id = R.string.no_location_service),
                subtitle = stringResource(id = R.string.please_enable_location_service_to_work_correctly),
                onSubmit = {
                    viewModel.sendNavigation(SystemLocationServiceDialogParams)
                    viewModel.goBack()
                },
                onSecondary = {
                    viewModel.featureRequirements.cancel()
                    viewModel.goBack()
                },
                primaryButtonTitle = stringResource(R.string.open_settings),
                icon = AppIcons2.GeoOff.imageVector,
                modifier = modifier
            )
            is NoLocationServiceKioskDialogParams -> ActionDialog(
                title = stringResource(id = R.string.no_location_service),
                subtitle = stringResource(id = R.string.please_enable_location_service_to_work_correctly),
                onSubmit = {
                    viewModel.sendNavigation(SystemLocationServiceDialogParams)
                    viewModel.goBack()
                },
                onSecondary = {
                    viewModel.featureRequirements.cancel()
                    viewModel.goBack()
                },
                primaryButtonTitle = stringResource(R.string.open_settings),
                isDismissable = false,
                isCancelable = false,
                icon = AppIcons2.GeoOff.imageVector,
                modifier = modifier
            )
        }
    }
}
