package com.dorrarex.petka.presentation.shared.permissions

import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.essenty.lifecycle.doOnResume
import com.dorrarex.petka.presentation.shared.permissions.permissions_list.PermissionsListScreen
import app.core.NavigatorContextDelegate
import app.core.PermissionAnalyticsInteractorFactory
import app.core.PermissionsComponentScreenParams
import app.core.PermissionsScreenKey
import app.core.PermissionsViewModelFactory
import app.core.ScreenComponent.Companion.launch
import app.core.findComponentActivity
import ru.drabeno.core.navigation.host.childNavigationSlot
import ru.drabeno.core.navigation.screen.BaseScreen

/**
 * Leads the user through the permissions that are still missing. onCompleted is called when
 * currentPermission turns null, so it may run more than once.
 */
class PermissionsComponentScreen(
    val viewModelFactory: PermissionsViewModelFactory,
    val analyticsInteractorFactory: PermissionAnalyticsInteractorFactory,
    val onCompleted: () -> Unit,
    context: NavigatorContextDelegate,
    val params: PermissionsComponentScreenParams
) : BaseScreen(context) {

    /**
     * The analytics interactor is created for params.analyticsSource, so events are tied to the
     * screen that opened the flow.
     */
    val viewModel: PermissionsViewModelImpl = retain(CreatePermissionsViewModel(this))

    /** The explanation, settings instruction and app-won't-work sheets open here. */
    val dialogSlot = childNavigationSlot(PermissionsScreenKey, NoDialogSlot)

    init {
        // Each resume re-checks battery optimization. This is where the pending flag set for
        // BatteryOptimization is used after the user returns from the system settings.
        lifecycle.doOnResume(block = BatteryOptimizationCheckAction(this))

        // Re-checks the battery optimization state whenever the dialog slot changes
        dialogSlot.subscribe { launch { viewModel.checkBatteryOptimizationIfNeed() } }

        // Null means no filtered permission is missing. This includes the first value when
        // everything is already granted, so completion can happen without any input.
        launch {
            viewModel.currentPermission.collect {
                if (it == null) onCompleted()
            }
        }
    }

    @Composable
    override fun Render(modifier: Modifier) {
        val activity = LocalContext.current.findComponentActivity()
        val permissions = viewModel.permissionsList.collectAsState()
        val currentPermission = viewModel.currentPermission.collectAsState()
        // Without a ComponentActivity no launchers are registered, and allow does nothing.
        val permissionLauncher = if (activity == null) {
            null
        } else {
            // Each call takes its own remembered slot, so these four registrations must keep a
            // fixed order between compositions.
            val bluetoothLauncher = RequestBluetoothPermissionsAction(rememberPermissionLauncher(activity, viewModel))
            val locationLauncher = RequestLocationPermissionsAction(rememberPermissionLauncher(activity, viewModel))
            val backgroundLocationLauncher = RequestBackgroundLocationAction(rememberPermissionLauncher(activity, viewModel))
            val notificationsLauncher = RequestNotificationsPermissionAction(rememberPermissionLauncher(activity, viewModel))

            val launcher = PermissionRequestHandler(
                bluetoothLauncher,
                locationLauncher,
                backgroundLocationLauncher,
                notificationsLauncher,
                viewModel,
                activity,
            )
            launcher
        }
        // When everything is granted, the last step stays shown until the screen is left.
        val shownPermission = remember(permissions.value) {
            permissions.value.takeIf { it.isNotEmpty() }?.let(CurrentPermission)
        }

        if (shownPermission != null) {
            PermissionsListScreen(
                modifier = modifier,
                permissionsList = permissions.value,
                currentPermission = shownPermission,
                onInfo = OpenPermissionSettingsAction(this),
                onHelp = OpenHuaweiHelpAction(this, remember { derivedStateOf { CurrentPermission(permissions.value) } }),
                onAllow = {
                    // The value is read when the lambda runs, not at composition, so it always
                    // requests the permission that is current at that moment.
                    currentPermission.value?.let { permissionLauncher?.invoke(it) }
                },
                isHuaweiMarkGrantedAvailable = false,
                onHuaweiMarkGranted = {},
                source = params.analyticsSource,
            )
        }

        // The dialog is drawn over the list only while the slot holds a child.
        dialogSlot.subscribeAsState().value.child?.instance?.Render(Modifier)
    }

    /**
     * The result goes to PermissionResultHandler: the state is refreshed when everything was
     * granted, otherwise the app-won't-work sheet or the settings instruction opens.
     */
    @Composable
    fun rememberPermissionLauncher(
        activity: ComponentActivity,
        viewModel: PermissionsViewModelImpl
    ) = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions(),
        onResult = PermissionResultHandler(viewModel, this, activity)
    )
}
