/*
 * Wraps the loading snackbar content as a MessageId that stays up until it is swiped away. Render
 * keeps a swipe state, and an effect keyed on its current value calls the supplied onDismiss once
 * that state leaves Settled.
 */
package com.dorrarex.petka.presentation.app_data_snackbar.loading

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.core.MessageId

class AppDataSnackbarLoadingVisuals(
    private val onDismiss: () -> Unit
) : MessageId() {
    /**
     * Indefinite gives no timeout, so the swipe is the only exit this class provides.
     */
    override val duration: SnackbarDuration = SnackbarDuration.Indefinite

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Render(modifier: Modifier) {
        val swipeState = rememberSwipeToDismissBoxState()
        // Dismisses the snackbar as soon as it has been swiped away.
        LaunchedEffect(swipeState.currentValue) {
            // The effect reruns on each change of currentValue and skips the initial Settled
            // value. A swipe in either direction triggers onDismiss.
            if (swipeState.currentValue != SwipeToDismissBoxValue.Settled) {
                onDismiss()
            }
        }
        // The empty backgroundContent leaves nothing drawn behind the content as it slides.
        SwipeToDismissBox(
            state = swipeState,
            backgroundContent = { },
            modifier = modifier,
            content = {
                AppDataSnackbarContentLoading(modifier = Modifier)
            }
        )
    }
}
