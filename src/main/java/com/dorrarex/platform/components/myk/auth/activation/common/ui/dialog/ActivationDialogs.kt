/*
 * Composable pieces for the activation flow's transient UI: an error snackbar, a no-connection
 * alert and a progress dialog. Each one reads its own text from string resources during
 * composition. The snackbar times itself in a coroutine and calls onDismissRequest once it is
 * gone. The dialogs pass button clicks and dismissal straight to the caller's lambdas.
 */
package com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog

import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.zIndex
import com.dorrarex.platform.components.myk.auth.activation.common.domain.model.ActivationError
import com.dorrarex.platform.components.myk.auth.activation.common.domain.model.ActivationErrors
import com.dorrarex.platform.components.myk.auth.common.LocalMykStrings
import com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog.ProgressDialog
import com.dorrarex.platform.components.myk.auth.presentation.R
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.KasperskyAlertDialog
import app.core.ErrorCode

object ActivationDialogs {
    @Composable
    fun ErrorSnackbar(
        error: ActivationError,
        onDismissRequest: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // The host state is remembered so it survives recomposition, and the LaunchedEffect and
        // SnackbarHost below must share this one instance for the message to appear.
        val snackbarHostState = remember { SnackbarHostState() }
        // An ActivationErrors value gives the generic message, while an ErrorCode puts its code
        // into the formatted string, so code 42 shows 42 in the text.
        val errorMessage = when (error) {
            ActivationErrors -> stringResource(LocalMykStrings.current.activation_error)
            is ErrorCode -> stringResource(LocalMykStrings.current.activation_url_activation_error, error.code)
        }
        // Keyed only on the callback: showSnackbar suspends until the snackbar is dismissed or
        // times out, and then onDismissRequest runs. A new lambda instance restarts the effect and
        // shows the message again, but a new error with the same lambda does not.
        LaunchedEffect(onDismissRequest) {
            snackbarHostState.showSnackbar(errorMessage)
            onDismissRequest()
        }
        // Full-screen overlay keeping the snackbar above the navigation bar
        Box(
            modifier = modifier
                .fillMaxSize()
                .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding())
                .zIndex(Float.MAX_VALUE),
            contentAlignment = Alignment.BottomCenter
        ) {
            SnackbarHost(
                hostState = snackbarHostState,
                snackbar = { Snackbar(snackbarData = it) }
            )
        }
    }

    @Composable
    fun NoConnectionDialog(
        onTryAgain: (() -> Unit)? = null,
        title: String = stringResource(R.string.platform__myk__auth__activation__activation_internet_connection_title),
        message: String = stringResource(R.string.platform__myk__auth__activation__activation_internet_connection),
        onDismissRequest: () -> Unit = {},
    ) {
        // The context is captured during composition because the click lambda below runs outside
        // composition and cannot read LocalContext.
        val context = LocalContext.current
        KasperskyAlertDialog(
            title = title,
            message = message,
            positiveButton = onTryAgain
                ?.let {
                    stringResource(
                        id = R.string.platform__myk__auth__activation__referer_activation_failed_try_again
                    )
                },
            negativeButton = stringResource(R.string.platform__myk__auth__activation__setup_connection),
            onPositiveButtonClicked = { onTryAgain?.invoke() },
            onNegativeButtonClicked = { context.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS)) },
            onDismissRequest = onDismissRequest
        )
    }

    @Composable
    fun ActivationProgressDialog(
        onDismissRequest: () -> Unit = {}
    ) {
        // Fixes the message to the activation progress string and forwards dismissal.
        ProgressDialog(
            message = stringResource(R.string.platform__myk__auth__activation__activation_progress),
            onDismissRequest = onDismissRequest,
        )
    }
}
