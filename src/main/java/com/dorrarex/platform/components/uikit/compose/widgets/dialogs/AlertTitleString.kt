/*
 * Renders a plain title in the headLineS style that the theme supplies through
 * LocalUiKitTypography.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography

/**
 * The alert's title, centred across the dialog.
 */
@Composable
internal fun AlertTitleString(
    title: CharSequence
) {
    val uiKitTypography = LocalUiKitTypography.current
    val headLineS = uiKitTypography.headLineS
    // The cast needs a String, so any other CharSequence throws; KasperskyAlertDialog sends here
    // every title that is not an AnnotatedString.
    Text(title as String, Modifier.fillMaxWidth(), textAlign = TextAlign.Center, style = headLineS)
}
