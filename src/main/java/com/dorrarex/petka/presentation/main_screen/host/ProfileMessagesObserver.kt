/*
 * While the host is resumed, user-attention messages from the interactor are turned into dialogs.
 * NoPermissions and NoPermissionsAndServices open the same settings dialog and differ only in its
 * boolean flag. For NoServices2, the dialog is picked by the kind of group info it carries.
 * Message kinds not matched here are ignored.
 */
package com.dorrarex.petka.presentation.main_screen.host

import com.arkivanov.essenty.lifecycle.Lifecycle.State
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.dorrarex.petka.domain.permission_requirements.model.BluetoothRequirementsScenario
import app.core.BluetoothScenario
import app.core.LocationPermissionRequest
import app.core.NecessarySettingsMissingDialogParams
import app.core.NoLocationServiceDialogComponentScreenParams
import app.core.NoPermissions
import app.core.FeatureRequirementsGroup as NoPermissionsAndServices
import app.core.NoServices2
import app.core.NoBluetoothServiceDialogComponentScreenParams as ServicesDialogParams

class ProfileMessagesObserver(
    private val host: MainHostComponentScreen
) {

    suspend fun observe() {
        // Collection is cancelled when the host leaves RESUMED and starts again from scratch on
        // the next resume, so no dialog is opened while paused.
        host.lifecycle.repeatOnLifecycle(State.RESUMED) {
            host.userAttentionInteractor.messages.collect {
                // Branches are tested in order, so a message matching both NoPermissions and
                // NoPermissionsAndServices takes the first one and gets flag false.
                when (it) {
                    is NoPermissions -> {
                        host.navigator.open(
                            NecessarySettingsMissingDialogParams(false, it.featureRequirementsGroupInfo),
                        )
                    }
                    is NoPermissionsAndServices -> {
                        // This is the same dialog as the branch above, but with flag true.
                        host.navigator.open(
                            NecessarySettingsMissingDialogParams(true, it.featureRequirementsGroupInfo),
                        )
                    }
                    is NoServices2 -> {
                        // The group info is bound to a local value so the smart casts below can
                        // read each subtype's scenario.
                        when (val groupInfo = it.featureRequirementsGroupInfo) {
                            is BluetoothScenario -> {
                                host.navigator.open(ServicesDialogParams(groupInfo.scenario))
                                // Analytics is tracked only for the HncForOwner scenario, and only
                                // after its dialog has been opened; other Bluetooth scenarios open
                                // the dialog with no event.
                                if (groupInfo.scenario == BluetoothRequirementsScenario.HncForOwner) {
                                    host.localSearchAnalyticsInteractor.get()
                                        .trackBluetoothOffAlertShown()
                                }
                            }
                            is LocationPermissionRequest -> {
                                // This is the location counterpart of the Bluetooth branch, and it
                                // opens its dialog with no analytics event.
                                host.navigator.open(
                                    NoLocationServiceDialogComponentScreenParams(scenario = groupInfo.scenario),
                                )
                            }
                            else -> Unit
                        }
                    }
                    else -> Unit
                }
            }
        }
    }
}
