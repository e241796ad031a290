/*
 * Shows the error snackbar content inside a swipe-to-dismiss container. A LaunchedEffect watches
 * the box's current value and calls onDismiss when a swipe moves it off Settled, while the retry
 * button inside forwards to onReload.
 */
package com.dorrarex.petka.presentation.app_data_snackbar.error

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier

class AppDataSnackbarErrorVisuals(
    val onReload: () -> Unit,
    val onDismiss: () -> Unit,
) {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Render(modifier: Modifier) {
        val swipeState = rememberSwipeToDismissBoxState()
        // The effect is keyed on currentValue, so it re-runs only when the swipe state changes,
        // not on every recomposition.
        LaunchedEffect(swipeState.currentValue) {
            // Any swipe away from the settled position dismisses the snackbar
            if (swipeState.currentValue != SwipeToDismissBoxValue.Settled) {
                onDismiss()
            }
        }
        SwipeToDismissBox(
            state = swipeState,
            backgroundContent = {},
            modifier = modifier,
        ) {
            AppDataSnackbarContentError(onReload = { onReload() })
        }
    }
}
