/*
 * Draws one of four Bluetooth-off dialogs, chosen by the runtime type of params. In every variant
 * the primary button navigates to SystemBluetoothServiceDialogParams without closing this dialog.
 * The secondary button cancels the feature requirements and then goes back. The kiosk variants are
 * neither dismissable nor cancelable, so the buttons are the only way out. The guardian variants
 * use guardian-specific title and subtitle texts.
 */
package com.dorrarex.petka.presentation.main_screen.dialogs.services_dailogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.core.NoBluetoothServiceDialogViewModel
import com.dorrarex.petka.R
import javax.inject.Provider

/**
 * Because params is typed as Params, the variant is only known at render time. The provider is not
 * stored; it is only used to build the ViewModel.
 */
class NoBluetoothServiceDialogComponentScreen(
    private val params: Params,
    viewModelProvider: Provider<NoBluetoothServiceDialogViewModel>
) {

    /**
     * createViewModel is called once, in the field initializer, so the ViewModel exists as soon as
     * the screen object does and all four branches share it.
     */
    private val viewModel = createViewModel { viewModelProvider.get() }

    @Composable
    fun Render(modifier: Modifier) {
        // Branches are chosen with is-checks, so a params value of none of the four types draws
        // nothing. The plain warning and kiosk variants share both texts. The guardian kiosk
        // variant shows the adapter-error subtitle, not the warning subtitle that its non-kiosk
        // counterpart shows.
        when (params) {
            is NoBluetoothServiceWarningDialogParams -> ActionDialog(
                title = stringResource(id = R.string.no_bluetooth_service),
                subtitle = stringResource(id = R.string.please_enable_bluetooth_service_to_work_correctly),
                onSubmit = {
                    viewModel.sendNavigation(SystemBluetoothServiceDialogParams)
                },
                onSecondary = {
                    viewModel.featureRequirements.cancel()
                    viewModel.goBack()
                },
                primaryButtonTitle = stringResource(R.string.open_settings),
                icon = AppIcons2.BluetoothOff.imageVector,
                modifier = modifier
            )
            is NoBluetoothServiceKioskDialogParams -> ActionDialog(
                title = stringResource(id = R.string.no_bluetooth_service),
                subtitle = stringResource(id = R.string.please_enable_bluetooth_service_to_work_correctly),
                onSubmit = {
                    viewModel.sendNavigation(SystemBluetoothServiceDialogParams)
                },
                onSecondary = {
                    viewModel.featureRequirements.cancel()
                    viewModel.goBack()
                },
                primaryButtonTitle = stringResource(R.string.open_settings),
                isDismissable = false,
                isCancelable = false,
                icon = AppIcons2.BluetoothOff.imageVector,
                modifier = modifier
            )
            is GuardianNoBgNoGpsBluetoothServiceWarningDialogParams -> ActionDialog(
                title = stringResource(id = R.string.child_background_location_service_disabled),
                subtitle = stringResource(id = R.string.guardian_no_bg_no_gps_bluetooth_service_warning),
                onSubmit = {
                    viewModel.sendNavigation(SystemBluetoothServiceDialogParams)
                },
                onSecondary = {
                    viewModel.featureRequirements.cancel()
                    viewModel.goBack()
                },
                primaryButtonTitle = stringResource(R.string.open_settings),
                icon = AppIcons2.BluetoothOff.imageVector,
                modifier = modifier
            )
            is GuardianNoBgNoGpsBluetoothServiceKioskDialogParams -> ActionDialog(
                title = stringResource(id = R.string.child_background_location_service_disabled),
                subtitle = stringResource(id = R.string.guardian_no_bg_no_gps_bluetooth_adapter_error),
                onSubmit = {
                    viewModel.sendNavigation(SystemBluetoothServiceDialogParams)
                },
                onSecondary = {
                    viewModel.featureRequirements.cancel()
                    viewModel.goBack()
                },
                primaryButtonTitle = stringResource(R.string.open_settings),
                isDismissable = false,
                isCancelable = false,
                icon = AppIcons2.BluetoothOff.imageVector,
                modifier = modifier
            )
        }
    }
}
