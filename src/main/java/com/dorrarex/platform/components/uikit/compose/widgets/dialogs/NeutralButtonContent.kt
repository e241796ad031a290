package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * The alert's neutral button: a text button tagged "neutral_button" for UI tests.
 */
@Composable
internal fun NeutralButtonContent(
    onNeutralButtonClicked: Function0<Unit>,
    neutralButton: String
) {
    TextButton(onClick = { onNeutralButtonClicked() }, modifier = Modifier.testTag("neutral_button")) {
        NeutralButtonLabel(neutralButton)
    }
}
