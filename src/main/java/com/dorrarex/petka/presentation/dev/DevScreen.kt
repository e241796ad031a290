/*
 * Lays out the developer screen: a scrolling scaffold with a back button, a storage section and a
 * button that throws a runtime exception via the view model. The storage section reads a
 * permission flag from the view model. Without the permission it offers a Grant button backed by
 * activity result launchers. With it, it offers a copy-logs button whose result text is kept in
 * saveable state and shown when non-empty. Both launcher results call the callback that
 * StoragePermissionLauncherAction builds from the view model.
 */
package com.dorrarex.petka.presentation.dev

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.dorrarex.petka.presentation.components.LocalSystemBarsInsets
import com.dorrarex.petka.presentation.components.image_buttons.BackButton
import com.dorrarex.petka.presentation.components.scroll.DefaultContentHeaderContent
import com.dorrarex.petka.presentation.components.scroll.DefaultDisappearingToolbarContent
import com.dorrarex.petka.presentation.components.scroll.ScrollableScaffold
import com.dorrarex.petka.presentation.components.scroll.ToolbarAlphaAnimationType
import com.dorrarex.petka.presentation.components.statusBarPadding
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography
import com.dorrarex.platform.components.uikit.compose.widgets.kasperskyButtonMainPrimaryM
import app.core.DevViewModel
import app.core.findComponentActivity

@Composable
fun DevContent(
    viewModel: DevViewModel,
    modifier: Modifier = Modifier,
) {
    val uiKitColors = LocalUiKitColors.current
    val systemBarsInsets = LocalSystemBarsInsets.current
    // Only the horizontal sides of the system bar insets are passed on as the content insets.
    val horizontalInsets = systemBarsInsets.only(WindowInsetsSides.Horizontal)
    ScrollableScaffold(
        toolbarAlphaAnimationType = ToolbarAlphaAnimationType.ON_CONTENT_HEADER_SCROLLED,
        disappearingToolbar = { DefaultDisappearingToolbarContent("Dev") },
        // The header always shows the fixed text DEV.
        contentHeader = { DefaultContentHeaderContent("DEV") },
        staticToolbarContent = {
            // Top bar content holding a single back button placed at the start.
            Box(modifier = Modifier.statusBarPadding().padding(start = 24.dp, top = 8.dp, bottom = 8.dp)) {
                BackButton(onClick = DevContentBackAction(viewModel), modifier = Modifier.align(Alignment.CenterStart))
            }
        },
        containerColor = uiKitColors.background,
        modifier = modifier,
        contentWindowInsets = horizontalInsets,
        content = { innerPadding ->
            // The storage section and then the exception button, inside the given padding.
            Column(
                modifier = Modifier.padding(innerPadding).padding(horizontal = 24.dp, vertical = 24.dp),
                horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
            ) {
                DevStorageContent(viewModel)
                kasperskyButtonMainPrimaryM(
                    onClick = DevContentThrowExceptionAction(viewModel),
                    modifier = Modifier.padding(top = 16.dp),
                    text = "Throw runtime exception",
                )
            }
        },
    )
}

// Returns null when no activity can be found for the current context
@Composable
private fun storagePermissionLauncher(onRecheckPermissions: () -> Unit): (() -> Unit)? =
    LocalContext.current.findComponentActivity()?.let { activity ->
        // The settings screen returns no grant, so access is read back after it in either case.
        val intentLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            IntentLauncherResultHandler(onRecheckPermissions),
        )
        // The permission result map is copied into a mutable map with nullable keys and values
        // before being handed, with the activity, to the handler.
        val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            PermissionLauncherResultHandler(onRecheckPermissions, activity)(result.toMutableMap<String?, Boolean?>())
        }
        // This request is the value of let, so the function yields null only when no activity is
        // found.
        StoragePermissionRequest(activity, intentLauncher, permissionLauncher)
    }

@Composable
fun DevStorageContent(viewModel: DevViewModel, modifier: Modifier = Modifier) {
    // May be null when no activity is found; it is passed as is to the Grant button's action.
    val storagePermissionLauncher = storagePermissionLauncher(StoragePermissionLauncherAction(viewModel))
    // Each emission of the permission flow recomposes the section, switching between the Grant
    // branch and the copy branch.
    val granted by viewModel.isStoragePermissionGranted().collectAsState()
    // Starts as an empty string, which keeps the result text hidden; rememberSaveable keeps the
    // value across recreation.
    val copyLogsResult = rememberSaveable { mutableStateOf<String?>("") }

    Column(modifier = modifier) {
        if (!granted) {
            Text(
                text = "Logs are currently saved in the application folder. To move them to the SD card, grant permission",
                style = LocalUiKitTypography.current.bodyMRegular,
            )
            kasperskyButtonMainPrimaryM(
                text = "Grant",
                onClick = StoragePermissionAction(storagePermissionLauncher),
                modifier = Modifier,
            )
        } else {
            // CopyLogsAction gets the state holder itself, so the outcome text it writes shows up
            // below.
            kasperskyButtonMainPrimaryM(
                text = "Copy logs to sdcard",
                onClick = CopyLogsAction(viewModel, copyLogsResult)
            )

            // Null and empty both hide the text; orEmpty only satisfies the non-null text
            // parameter.
            if (!copyLogsResult.value.isNullOrEmpty())
                Text(text = copyLogsResult.value.orEmpty(), style = LocalUiKitTypography.current.bodyMRegular)

        }

    }
}
