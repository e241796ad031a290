package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import androidx.compose.runtime.Composable

// Intentionally empty content
private val KasperskyAlertDialogComposable1: @Composable () -> Unit = {
}
