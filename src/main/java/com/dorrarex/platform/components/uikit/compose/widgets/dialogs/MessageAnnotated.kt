/*
 * Renders an annotated message in the footNoteRegular style from LocalUiKitTypography, with no
 * modifier or alignment.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography

/**
 * The alert's message when it is an AnnotatedString.
 */
@Composable
internal fun MessageAnnotated(
    message: CharSequence
) {
    // Throws unless message is an AnnotatedString; KasperskyAlertDialog tests for that first.
    val annotatedMessage = message as AnnotatedString
    val uiKitTypography = LocalUiKitTypography.current
    Text(annotatedMessage, style = uiKitTypography.footNoteRegular)
}
