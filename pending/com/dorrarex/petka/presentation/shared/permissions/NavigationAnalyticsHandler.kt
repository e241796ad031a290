/*
 * Acts as a navigation hook that sees each screen transition and logs a permissions analytics
 * event only when there was no previous screen; it then hands the new screen back unchanged. The
 * event is chosen from the view model's current permission type and the tracker's strategy. It
 * also depends on which of three sub-screens is opening: info, app-won't-work or settings
 * instruction. The last two branches also raise per-permission show counters in the analytics
 * storage. Several of those counters are shared by both branches, so one permission's count grows
 * on either screen.
 */
package com.dorrarex.petka.presentation.shared.permissions

import androidx.core.os.bundleOf
import app.core.AnalyticsHelper
import app.core.AnalyticsStorageImpl
import app.core.AnalyticsTracker2
import app.core.PermissionAnalyticsTracker
import com.dorrarex.petka.presentation.shared.permissions.permissions_app_wont_work.PermissionsAppWontWorkComponentScreen
import com.dorrarex.petka.presentation.shared.permissions.permissions_info.PermissionsInfoComponentScreen
import com.dorrarex.petka.presentation.shared.permissions.permissions_settings_instruction.PermissionsSettingsInstructionComponentScreen
import ru.drabeno.core.navigation.screen.BaseScreen

/** Logs analytics when a permissions sub-screen is opened as the first screen. */
private class NavigationAnalyticsHandler(
    private val screen: PermissionsComponentScreen,
) : suspend (BaseScreen?, BaseScreen) -> BaseScreen {
    /**
     * The tracker, strategy and storage are read through screen.viewModel on every call rather
     * than kept in this handler.
     */
    override suspend fun invoke(prevScreen: BaseScreen?, newScreen: BaseScreen): BaseScreen {
        val viewModel = screen.viewModel
        // A null prevScreen means the new screen is the first one shown; later transitions between
        // sub-screens match no branch and log nothing.
        if (prevScreen == null && newScreen is PermissionsInfoComponentScreen) {
            val type = viewModel.currentPermission.value
            // The cast assumes the view model holds a PermissionAnalyticsTracker; any other
            // implementation throws ClassCastException here before anything is logged.
            val analyticsInteractor = viewModel.analyticsInteractor as PermissionAnalyticsTracker
            val strategy = analyticsInteractor.strategy
            val analyticsApi = analyticsInteractor.analyticsApi
            // Info screens only log an event; no counter is read or changed in this branch.
            when (type) {
                PermissionsType.Notifications -> {
                    AnalyticsHelper.logEvent(analyticsApi, strategy.notificationsInfoEvent())
                }
                PermissionsType.Bluetooth -> {
                    AnalyticsHelper.logEvent(analyticsApi, strategy.bluetoothInfoEvent())
                }
                PermissionsType.Location -> {
                    AnalyticsHelper.logEvent(analyticsApi, strategy.locationInfoEvent())
                }
                PermissionsType.BackgroundLocation -> {
                    AnalyticsHelper.logEvent(analyticsApi, strategy.backgroundLocationInfoEvent())
                }
                // Both background-work types share one info event, so this event does not tell
                // them apart.
                PermissionsType.BatteryOptimization, PermissionsType.BackgroundWorkHuawei -> {
                    AnalyticsHelper.logEvent(analyticsApi, strategy.backgroundWorkInfoEvent())
                }
            }
        } else if (prevScreen == null && newScreen is PermissionsAppWontWorkComponentScreen) {
            val type = viewModel.currentPermission.value
            val analyticsInteractor = viewModel.analyticsInteractor as PermissionAnalyticsTracker
            val strategy = analyticsInteractor.strategy
            val analyticsApi = analyticsInteractor.analyticsApi
            // Storage is cast to AnalyticsStorageImpl only inside the branches that use it, so a
            // BackgroundWorkHuawei opening, whose branch is empty, never performs that cast.
            val storage = analyticsInteractor.storage
            when (type) {
                PermissionsType.Notifications -> {
                    AnalyticsHelper.logEvent(analyticsApi, strategy.notificationsAppWontWorkEvent())
                    val storageImpl = storage as AnalyticsStorageImpl
                    // Adds one after logging; the settings-instruction branch for Notifications
                    // reads and raises this same counter, so showings of both screens add up in
                    // one number.
                    storageImpl.timesNotificationsWasShown = storageImpl.timesNotificationsWasShown + 1
                }
                PermissionsType.Bluetooth -> {
                    AnalyticsHelper.logEvent(analyticsApi, strategy.bluetoothAppWontWorkEvent())
                    val storageImpl = storage as AnalyticsStorageImpl
                    storageImpl.timesBluetoothWasShown = storageImpl.timesBluetoothWasShown + 1
                }
                PermissionsType.Location -> {
                    AnalyticsHelper.logEvent(analyticsApi, strategy.locationAppWontWorkEvent())
                    val storageImpl = storage as AnalyticsStorageImpl
                    storageImpl.timesLocationWasShown = storageImpl.timesLocationWasShown + 1
                }
                PermissionsType.BackgroundLocation -> {
                    AnalyticsHelper.logEvent(analyticsApi, strategy.backgroundLocationAppWontWorkEvent())
                    val storageImpl = storage as AnalyticsStorageImpl
                    storageImpl.timesBackgroundLocationWasShown = storageImpl.timesBackgroundLocationWasShown + 1
                }
                PermissionsType.BatteryOptimization -> {
                    // Unlike the other cases, this one sends the event with a times_shown bundle
                    // through AnalyticsTracker2, which requires analyticsApi to be that type.
                    val event = strategy.batteryOptimizationAppWontWorkEvent()
                    val storageImpl = storage as AnalyticsStorageImpl
                    val bundle = bundleOf(
                        "times_shown" to storageImpl.timesBatteryOptimizationWasShown,
                    )
                    (analyticsApi as AnalyticsTracker2).trackEvent(event, bundle)
                    // The bundle carries the count from before this showing: a stored 2 is sent as
                    // 2, then saved as 3.
                    storageImpl.timesBatteryOptimizationWasShown = storageImpl.timesBatteryOptimizationWasShown + 1
                }
                // Opening the app-won't-work screen for this type logs nothing and changes no
                // counter.
                PermissionsType.BackgroundWorkHuawei -> {
                }
            }
        } else if (prevScreen == null && newScreen is PermissionsSettingsInstructionComponentScreen) {
            val type = viewModel.currentPermission.value
            val analyticsInteractor = viewModel.analyticsInteractor as PermissionAnalyticsTracker
            val strategy = analyticsInteractor.strategy
            val storage = analyticsInteractor.storage
            when (type) {
                PermissionsType.Notifications -> {
                    val vw = strategy.notificationsSettingsInstructionEvent()
                    val storageImpl = storage as AnalyticsStorageImpl
                    // logShown receives the count before the increment below, so for a stored 0
                    // the event carries 0 and the counter becomes 1 afterwards.
                    PermissionAnalyticsTracker.logShown(
                        analyticsInteractor,
                        vw,
                        storageImpl.timesNotificationsWasShown,
                    )
                    storageImpl.timesNotificationsWasShown = storageImpl.timesNotificationsWasShown + 1
                }
                PermissionsType.Bluetooth -> {
                    val vw = strategy.bluetoothSettingsInstructionEvent()
                    val storageImpl = storage as AnalyticsStorageImpl
                    PermissionAnalyticsTracker.logShown(
                        analyticsInteractor,
                        vw,
                        storageImpl.timesBluetoothWasShown,
                    )
                    storageImpl.timesBluetoothWasShown = storageImpl.timesBluetoothWasShown + 1
                }
                PermissionsType.Location -> {
                    val vw = strategy.locationSettingsInstructionEvent()
                    val storageImpl = storage as AnalyticsStorageImpl
                    PermissionAnalyticsTracker.logShown(
                        analyticsInteractor,
                        vw,
                        storageImpl.timesLocationWasShown,
                    )
                    storageImpl.timesLocationWasShown = storageImpl.timesLocationWasShown + 1
                }
                PermissionsType.BackgroundLocation -> {
                    val vw = strategy.backgroundLocationSettingsInstructionEvent()
                    val storageImpl = storage as AnalyticsStorageImpl
                    // Reading into times before the increment keeps the logged value from
                    // including this showing, as in the other branches.
                    val times = storageImpl.timesBackgroundLocationWasShown
                    PermissionAnalyticsTracker.logShown(analyticsInteractor, vw, times)
                    storageImpl.timesBackgroundLocationWasShown = storageImpl.timesBackgroundLocationWasShown + 1
                }
                // Neither background-work type has a settings-instruction event, so these openings
                // log nothing.
                PermissionsType.BatteryOptimization -> {
                }
                PermissionsType.BackgroundWorkHuawei -> {
                }
            }
        }
        // The screen is returned as received, so this hook never redirects navigation.
        return newScreen
    }
}
