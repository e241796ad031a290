package com.dorrarex.petka.presentation.main_screen.host

import com.arkivanov.essenty.lifecycle.Lifecycle.State
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.dorrarex.petka.domain.analytics.local_search.LocalSearchAnalyticsTracker
import com.dorrarex.petka.domain.permission_requirements.model.BluetoothRequirementsScenario
import app.core.BluetoothScenario
import app.core.LocationPermissionRequest
import app.core.NecessarySettingsMissingDialogParams
import app.core.NoLocationServiceDialogComponentScreenParams
import app.core.NoPermissions
import com.dorrarex.petka.domain.NoPermissionsAndServices
import app.core.NoServices2
import app.core.ProfileMessageSink
import app.core.ServicesDialogParams

class ProfileMessagesObserver(
    private val host: MainHostComponentScreen
) {

    suspend fun observe() {
        // Collection is cancelled below RESUMED and restarted on resume, so a paused screen never
        // navigates to these dialogs.
        host.componentContext.lifecycle.repeatOnLifecycle(State.RESUMED) {
            (host.userAttentionInteractor as ProfileMessageSink).messages.collect {
                // Both missing-settings cases open the same dialog, differing only in the flag:
                // false for NoPermissions, true for NoPermissionsAndServices.
                when (it) {
                    is NoPermissions -> {
                        host.screenContext.navigator.navigate(
                            NecessarySettingsMissingDialogParams(false, it.groupInfo),
                            null
                        )
                    }
                    is NoPermissionsAndServices -> {
                        host.screenContext.navigator.navigate(
                            NecessarySettingsMissingDialogParams(true, it.groupInfo),
                            null
                        )
                    }
                    is NoServices2 -> {
                        // Any other group type is ignored.
                        when (val groupInfo = it.groupInfo) {
                            is BluetoothScenario -> {
                                host.screenContext.navigator.navigate(ServicesDialogParams(groupInfo.scenario), null)
                                // The analytics event fires only for HncForOwner, after the dialog
                                // navigation is requested.
                                if (groupInfo.scenario == BluetoothRequirementsScenario.HncForOwner) {
                                    (host.localSearchAnalyticsInteractor as LocalSearchAnalyticsTracker)
                                        .trackBluetoothOffAlertShown()
                                }
                            }
                            is LocationPermissionRequest -> {
                                host.screenContext.navigator.navigate(
                                    NoLocationServiceDialogComponentScreenParams(scenario = groupInfo.scenario),
                                    null
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
