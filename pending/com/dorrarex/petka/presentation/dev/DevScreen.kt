package com.dorrarex.petka.presentation.dev

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.dorrarex.petka.presentation.components.LocalSystemBarsInsets
import com.dorrarex.petka.presentation.components.scroll.ToolbarAlphaAnimationType
import com.dorrarex.petka.presentation.components.scroll.scrollableScaffold
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography
import com.dorrarex.platform.components.uikit.compose.widgets.buttonMainPrimaryM
import app.core.DevViewModel
import app.core.IntentResultContract
import app.core.PermissionResultContract
import app.core.findActivity

@Composable
fun DevContent(
    viewModel: DevViewModel,
    modifier: Modifier = Modifier,
) {
    val uiKitColors = LocalUiKitColors.current
    val systemBarsInsets = LocalSystemBarsInsets.current
    val horizontalInsets = systemBarsInsets.only(WindowInsetsSides.Horizontal)
    scrollableScaffold(
        toolbarAlphaAnimationType = ToolbarAlphaAnimationType.ON_CONTENT_HEADER_SCROLLED,
        title = { Text(text = "Dev") },
        contentHeader = { DevContentHeader(viewModel) },
        contentBody = { DevContentBody(viewModel) },
        containerColor = uiKitColors.background,
        modifier = modifier,
        contentPadding = horizontalInsets,
    )
}

// Returns null when no activity can be found for the current context
@Composable
private fun storagePermissionLauncher(onResult: (Boolean) -> Unit): (() -> Unit)? =
    findActivity(LocalContext.current)?.let { activity ->
        val intentLauncher = rememberLauncherForActivityResult(IntentResultContract()) {
            // The && stops isExternalStorageManager from being called below R, where it does not
            // exist. The settings screen returns no grant, so access is read back here.
            onResult(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager())
        }
        val permissionLauncher = rememberLauncherForActivityResult(PermissionResultContract()) { granted ->
            onResult(granted)
        }
        val launcher: () -> Unit = {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // From R on, WRITE_EXTERNAL_STORAGE no longer gives broad storage access, so the
                // user is sent to the all-files access settings screen.
                intentLauncher.launch(Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION))
            } else if (!activity.isFinishing) {
                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
        launcher
    }

@Composable
fun DevStorageContent(viewModel: DevViewModel, modifier: Modifier = Modifier) {
    // Null when no activity is found for the context. The Grant button then does nothing because
    // it calls invoke through ?.
    val storagePermissionLauncher = storagePermissionLauncher { granted ->
        viewModel.onPermissionResult(granted = granted)
    }
    val granted by viewModel.isStoragePermissionGranted().collectAsState()
    // The result text survives configuration changes. An empty string means there is nothing to
    // show yet.
    val copyLogsResult = rememberSaveable { mutableStateOf("") }

    Column(modifier = modifier) {
        // The grant prompt and the copy button never show together. Copying is offered only once
        // the view model reports the permission as granted.
        if (!granted) {
            Text(
                text = "Logs are currently saved in the application folder. To move them to the SD card, grant permission",
                style = LocalUiKitTypography.current.body,
            )
            buttonMainPrimaryM(
                text = "Grant",
                onClick = { storagePermissionLauncher?.invoke() },
                modifier = Modifier,
            )
        } else {
            buttonMainPrimaryM(
                text = "Copy logs to sdcard",
                onClick = { viewModel.copyLogs(copyLogsResult) }
            )

            if (copyLogsResult.value.isNotEmpty())
                Text(text = copyLogsResult.value, style = LocalUiKitTypography.current.body)

        }

    }
}
