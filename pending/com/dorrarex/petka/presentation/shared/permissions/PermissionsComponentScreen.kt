package com.dorrarex.petka.presentation.shared.permissions

import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.dorrarex.petka.presentation.shared.permissions.permissions_list.PermissionsListScreen
import com.dorrarex.petka.utils.ValueFlow
import kotlinx.coroutines.flow.h0
import ru.drabeno.core.navigation.host.b
import app.core.MappedFlow
import app.core.ModifierCompanion
import app.core.NavigatorContextDelegate
import app.core.PermissionAnalyticsInteractorFactory
import app.core.PermissionsComponentScreenParams
import app.core.PermissionsContract
import app.core.PermissionsDialogHost
import app.core.PermissionsViewModelFactory
import app.core.SharingStrategy
import app.core.UiModifier
import app.core.asComposeState
import app.core.findComponentActivity
import kotlinx.coroutines.launch
import app.core.shareState
import app.core.subscribeCallbacks

/**
 * Leads the user through the permissions that are still missing. onCompleted is called when
 * currentPermission turns null, from onAllDone and from onCancel, so it may run more than once.
 */
class PermissionsComponentScreen(
    val viewModelFactory: PermissionsViewModelFactory,
    val analyticsInteractorFactory: PermissionAnalyticsInteractorFactory,
    val onCompleted: () -> Unit,
    context: NavigatorContextDelegate,
    val params: PermissionsComponentScreenParams
) : ru.drabeno.core.navigation.screen.a(context) {

    /**
     * The analytics interactor is created for params.permissionsSource, so events are tied to the
     * screen that opened the flow.
     */
    val viewModel: PermissionsViewModelImpl = o {
        viewModelFactory.create(analyticsInteractorFactory.create(params.permissionsSource))
    }

    val dialogSlot = b(PermissionsDialogHost, { null })

    init {
        // Each resume re-checks battery optimization. This is where the pending flag set for
        // BatteryOptimization is used after the user returns from the system settings.
        context.context.lifecycle.subscribeCallbacks(
            onResume = {
                b.launch { viewModel.checkBatteryOptimizationIfNeed() }
            }
        )

        // Re-checks the battery optimization state whenever the dialog slot changes
        h0(null, { _ -> viewModel.checkBatteryOptimizationIfNeed() }, MappedFlow(ValueFlow(dialogSlot), 12))
            .shareState(b, SharingStrategy.default, null)

        // Null means no filtered permission is missing. This includes the first value when
        // everything is already granted, so completion can happen without any input.
        b.launch {
            viewModel.currentPermission.collect {
                if (it == null) onCompleted()
            }
        }
    }

    @Composable
    override fun Render(modifier: UiModifier) {
        val activity = LocalContext.current.findComponentActivity()
        // Without a ComponentActivity no launchers are registered. The automatic request in
        // onCompleteInit then does nothing.
        val permissionLauncher = if (activity == null) {
            null
        } else {
            // Each call takes its own remembered slot, so these four registrations must keep a
            // fixed order between compositions.
            val bluetooth = rememberPermissionLauncher(activity, viewModel)
            val bluetoothLauncher = { bluetooth.launch(PermissionsType.Bluetooth) }
            val location = rememberPermissionLauncher(activity, viewModel)
            val locationLauncher = { location.launch(PermissionsType.Location) }
            val backgroundLocation = rememberPermissionLauncher(activity, viewModel)
            val backgroundLocationLauncher = { backgroundLocation.launch(PermissionsType.BackgroundLocation) }
            val notifications = rememberPermissionLauncher(activity, viewModel)
            val notificationsLauncher = { notifications.launch(PermissionsType.Notifications) }

            object : PermissionsComponentScreenPermissionLauncher {

                override fun onPermissionSettingRequested(permission: PermissionsType) {
                    when (permission) {
                        PermissionsType.Bluetooth -> bluetoothLauncher()
                        PermissionsType.Location -> locationLauncher()
                        PermissionsType.BackgroundLocation -> backgroundLocationLauncher()
                        PermissionsType.Notifications -> notificationsLauncher()
                        // Battery optimization has no launcher. It only marks a check for the next
                        // resume.
                        PermissionsType.BatteryOptimization -> viewModel.batteryCheckPending.set(true)
                        else -> Unit
                    }
                }
            }
        }

        val permissions = viewModel.permissionsList.collectAsState()
        val currentPermission = viewModel.currentPermission.collectAsState()
        val permissionsState = viewModel.permissionsState.collectAsState()

        PermissionsListScreen(
            modifier = modifier,
            permissions = permissions.value,
            currentPermission = currentPermission.value,
            onAllDone = { onCompleted() },
            onPermissionSettingRequested = {
                currentPermission.value?.let { viewModel.browserUtils.openPermissionSettings(it) }
            },
            onCompleteInit = remember(permissionLauncher, currentPermission) {
                {
                    // The value is read when the lambda runs, not at composition, so the
                    // remembered lambda always requests the permission that is current at that
                    // moment.
                    val permission = currentPermission.value
                    when (permission) {
                        PermissionsType.Bluetooth,
                        PermissionsType.Location,
                        PermissionsType.BackgroundLocation,
                        PermissionsType.Notifications -> permissionLauncher
                            ?.onPermissionSettingRequested(permission!!)

                        // None of these types has a launcher, so they are never requested
                        // automatically.
                        PermissionsType.BatteryOptimization,
                        PermissionsType.BackgroundWorkHuawei,
                        PermissionsType.Camera -> Unit

                        null -> Unit
                    }
                }
            },
            appState = permissionsState.value,
            onCancel = { onCompleted() },
            params = params.permissionsSource
        )

        // The dialog is drawn over the list only while the slot holds a child.
        dialogSlot.asComposeState().value.child?.instance?.Render(ModifierCompanion)
    }

    /**
     * The result is ignored. The state is refreshed from the interactor instead, so the list
     * updates whether the user granted or denied.
     */
    @Composable
    fun rememberPermissionLauncher(
        activity: ComponentActivity,
        viewModel: PermissionsViewModelImpl
    ) = rememberLauncherForActivityResult(
        contract = PermissionsContract(),
        onResult = { viewModel.permissionsInteractor.updatePermissionsState() }
    )
}
