/*
 * Picks the Bluetooth-off dialog content for params.scenario: playing sound, stopping sound, and
 * the owner or volunteer variants of the Hnc scenario. Each content gets the same two callbacks.
 * Turn-on always goes to viewModel.onAllow and dismiss always goes to viewModel.onReject, so the
 * ViewModel alone decides what follows and this screen only chooses the wording.
 */
package com.dorrarex.petka.presentation.main_screen.dialogs.services_dailogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.NavigatorContextDelegate
import app.core.NoBluetoothServiceDialogViewModel
import app.core.NoBluetoothServiceDialogComponentScreenParams
import com.dorrarex.petka.domain.permission_requirements.model.BluetoothRequirementsScenario
import com.dorrarex.petka.presentation.main_screen.permissions.dialogs.NoBluetoothServiceDialogContentForHncForOwner
import com.dorrarex.petka.presentation.main_screen.permissions.dialogs.NoBluetoothServiceDialogContentForHncForVolunteer
import com.dorrarex.petka.presentation.main_screen.permissions.dialogs.NoBluetoothServiceDialogContentForPlayingSound
import com.dorrarex.petka.presentation.main_screen.permissions.dialogs.NoBluetoothServiceDialogContentForStoppingSound
import javax.inject.Provider
import ru.drabeno.core.navigation.screen.BaseScreen

/**
 * The navigation context is passed to BaseScreen. params is public and is read on every render.
 */
class NoBluetoothServiceDialogComponentScreen(
    viewModelProvider: Provider<NoBluetoothServiceDialogViewModel>,
    context: NavigatorContextDelegate,
    val params: NoBluetoothServiceDialogComponentScreenParams,
) : BaseScreen(context) {
    /**
     * The provider is called inside the lambda given to retain, not directly. The callbacks in
     * every branch use whatever instance retain holds.
     */
    private val viewModel: NoBluetoothServiceDialogViewModel = retain {
        viewModelProvider.get()
    }

    @Composable
    override fun Render(modifier: Modifier) {
        // Each scenario maps to exactly one content composable, so a value added to
        // BluetoothRequirementsScenario needs its own branch here.
        when (params.scenario) {
            BluetoothRequirementsScenario.TurningOnSound -> {
                NoBluetoothServiceDialogContentForPlayingSound(
                    onTurnOn = { viewModel.onAllow() },
                    onDismiss = { viewModel.onReject() },
                )
            }
            BluetoothRequirementsScenario.TurningOffSound -> {
                NoBluetoothServiceDialogContentForStoppingSound(
                    onTurnOn = { viewModel.onAllow() },
                    onDismiss = { viewModel.onReject() },
                )
            }
            BluetoothRequirementsScenario.HncForOwner -> {
                NoBluetoothServiceDialogContentForHncForOwner(
                    onTurnOn = { viewModel.onAllow() },
                    onDismiss = { viewModel.onReject() },
                )
            }
            BluetoothRequirementsScenario.HncForVolunteer -> {
                NoBluetoothServiceDialogContentForHncForVolunteer(
                    onTurnOn = { viewModel.onAllow() },
                    onDismiss = { viewModel.onReject() },
                )
            }
        }
    }
}
