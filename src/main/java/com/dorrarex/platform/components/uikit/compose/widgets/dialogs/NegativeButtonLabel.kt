/*
 * Draws the negative button's label in the bodyMSemiBold style and the primary color, both read
 * from composition locals the theme provides.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography

/**
 * The negative button's label. Only the label string, typography and button color matter.
 */
@Composable
internal fun RowScope.NegativeButtonLabel(
    negativeButton: String
) {
    val uiKitTypography = LocalUiKitTypography.current
    val bodyMSemiBold = uiKitTypography.bodyMSemiBold
    val appColors = LocalUiKitColors.current
    val buttonText = appColors.primary
    // Passing color explicitly overrides the content color that TextButton would otherwise give
    // its text.
    Text(negativeButton, color = buttonText, style = bodyMSemiBold)
}
