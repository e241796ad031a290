/*
 * Renders the permissions-done layout with a continue action that does nothing, so it needs no
 * view model or navigation.
 */
package com.dorrarex.petka.presentation.frw.permissions_done

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.ComposableScreen

internal class PermissionsDonePreviewComponentScreen : ComposableScreen {
    @Composable
    override fun Render(modifier: Modifier) {
        PermissionsDoneScreen(
            onContinue = {},
        )
    }
}
