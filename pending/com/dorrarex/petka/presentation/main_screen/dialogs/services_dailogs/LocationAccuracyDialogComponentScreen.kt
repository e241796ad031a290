/*
 * Shows a dialog asking the user to set up precise location and handles its two buttons. Setup
 * optionally marks the user's geo for update, closes the dialog and then asks the host activity to
 * request better accuracy. Cancel stores a cancelled flag in the permissions prefs and closes the
 * dialog. Both handlers reach shared state through the interactors held by the ViewModel.
 */
package com.dorrarex.petka.presentation.main_screen.dialogs.services_dailogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.core.LocationAccuracyDialogViewModel
import app.core.LocationAccuracyRequester
import com.dorrarex.petka.R
import com.dorrarex.petka.data.permissions.PermissionsRepositoryImpl
import com.dorrarex.petka.domain.location.LocationInfoInteractorImpl
import javax.inject.Provider

class LocationAccuracyDialogComponentScreen(
    private val params: LocationAccuracyDialogParams,
    viewModelProvider: Provider<LocationAccuracyDialogViewModel>
) {

    private val viewModel = createViewModel { viewModelProvider.get() }

    @Composable
    fun Render(modifier: Modifier) {
        // This is null when the context is not a LocationAccuracyRequester, and then Setup only
        // closes the dialog.
        val activity = LocalContext.current as? LocationAccuracyRequester

        // The casts need the concrete Impl classes at runtime, or the click throws
        // ClassCastException. The geo flag is set only when params.updateUserGeo is true, and
        // always before goBack and the accuracy request.
        ActionDialog(
            title = stringResource(id = R.string.low_location_accuracy),
            subtitle = stringResource(id = R.string.for_work_service_work_on_this_device_precise_location_is_needed_),
            onSubmit = {
                if(params.updateUserGeo){
                    (viewModel.locationInfoInteractor as LocationInfoInteractorImpl).needUpdateUserGeo.update(true)
                }
                viewModel.goBack()
                activity?.requestLocationAccuracyIfNeeded()
                       },
            onSecondary = {
                viewModel.permissionsInteractor.apply {
                    (permissionsRepository as PermissionsRepositoryImpl).prefs.locationAccuracyCancelled = true
                }
                viewModel.goBack()
                          },
            primaryButtonTitle = stringResource(id = R.string.setup),
            secondaryButtonTitle = stringResource(id = R.string.cancel),
            icon = AppIcons2.PreciseLocation.imageVector,
            modifier = modifier
        )
    }
}
