package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * The alert's negative button: a text button tagged "dismiss_button" for UI tests.
 */
@Composable
internal fun NegativeButtonContent(
    onNegativeButtonClicked: Function0<Unit>,
    negativeButton: String
) {
    TextButton(onClick = { onNegativeButtonClicked() }, modifier = Modifier.testTag("dismiss_button")) {
        NegativeButtonLabel(negativeButton)
    }
}
