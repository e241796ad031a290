/*
 * Renders a plain message in the footNoteRegular style from LocalUiKitTypography, with no
 * alignment set.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography

/**
 * The alert's message, tagged "alert_text" for UI tests.
 */
@Composable
internal fun MessageString(
    message: CharSequence
) {
    val uiKitTypography = LocalUiKitTypography.current
    val footNoteRegular = uiKitTypography.footNoteRegular
    // The cast needs a String; KasperskyAlertDialog routes here each message that is not an
    // AnnotatedString.
    Text(message as String, Modifier.testTag("alert_text"), style = footNoteRegular)
}
