/*
 * Renders an annotated title in the headLineS style that the theme supplies through
 * LocalUiKitTypography.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography

/**
 * The alert's title when it is an AnnotatedString, centred across the dialog.
 */
@Composable
internal fun AlertTitleAnnotated(
    title: CharSequence
) {
    val uiKitTypography = LocalUiKitTypography.current
    val headLineS = uiKitTypography.headLineS
    // The cast throws unless title is an AnnotatedString, which KasperskyAlertDialog checks first;
    // fillMaxWidth lets TextAlign.Center centre across the whole width.
    Text(title as AnnotatedString, Modifier.fillMaxWidth(), textAlign = TextAlign.Center, style = headLineS)
}
