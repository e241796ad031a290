package com.dorrarex.petka.presentation.petka_root.content

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.core.ComposableSnackbarContent
import app.core.SnackbarDismissHandler
import app.core.SnackbarEntry

/**
 * Draws a snackbar entry's host content with 16dp padding on each side, 8dp above and 24dp below.
 * The entry must be a SnackbarDismissHandler, or the cast throws. A host that is not
 * ComposableSnackbarContent draws nothing.
 */
@Composable
private fun PetkaRootComponentScreenLambda1(data: SnackbarEntry) {
    // Only snackbars that bring their own composable content are drawn here.
    ((data as SnackbarDismissHandler).snackbarHost as? ComposableSnackbarContent)?.Content(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 8.dp, bottom = 24.dp)
    )
}
