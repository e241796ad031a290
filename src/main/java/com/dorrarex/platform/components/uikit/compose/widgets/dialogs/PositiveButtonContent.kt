package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * The alert's positive button: a text button tagged "confirm_button" for UI tests.
 */
@Composable
internal fun PositiveButtonContent(
    onPositiveButtonClicked: Function0<Unit>,
    positiveButton: String
) {
    TextButton(onClick = { onPositiveButtonClicked() }, modifier = Modifier.testTag("confirm_button")) {
        PositiveButtonLabel(positiveButton)
    }
}
