/*
 * Lays out a kit button's inner content in whatever layout the caller provides. It shows either a
 * spinner alone, or an optional start icon, single-line text and an optional end icon. All of
 * these are coloured from the style according to enabled.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.core.ButtonType
import app.core.TextStyleConfig
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/**
 * A kit button's content: a progress indicator while loading, else the text between the optional
 * start and end icons. Icons take iconTint, or the text colour when it is null.
 */
@Composable
internal fun buttonContent(
    loading: Boolean,
    enabled: Boolean,
    style: TextStyleConfig,
    startIcon: Painter?,
    buttonType: ButtonType,
    iconTint: Color?,
    endIcon: Painter?,
    text: String,
) {
    // A disabled button uses the style's disabled colour for its text and spinner, and also for
    // its icons unless iconTint is set.
    val contentColor = if (enabled) style.contentColor else style.disabledContentColor
    if (loading) {
        // Returning early drops the text and icons, so a loading button shows only the spinner,
        // sized like an icon.
        CircularProgressIndicator(Modifier.size(buttonType.iconSize), color = contentColor, strokeWidth = 2.dp)
        return
    }
    // An explicit iconTint is kept even when the button is disabled.
    val tint = iconTint ?: contentColor
    if (startIcon != null) {
        Icon(startIcon, contentDescription = null, modifier = Modifier.size(buttonType.iconSize), tint = tint)
        // The 8.dp spacers are added only next to icons that exist, so a text-only button has no
        // extra gap.
        Spacer(Modifier.width(8.dp))
    }
    // Long text is cut to one line with an ellipsis instead of growing the button.
    Text(text, color = contentColor, style = buttonType.textStyle(UiKitTheme.typography), maxLines = 1, overflow = TextOverflow.Ellipsis)
    if (endIcon != null) {
        Spacer(Modifier.width(8.dp))
        Icon(endIcon, contentDescription = null, modifier = Modifier.size(buttonType.iconSize), tint = tint)
    }
}
