/*
 * Draws a Material 3 Button. Its colours and border come from the style, its height, corner radius
 * and horizontal padding from the button type, and its body from the row content built from the
 * remaining arguments. Each variant calls it with a fixed style and size and forwards the rest.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import app.core.ButtonType
import app.core.TextStyleConfig

/**
 * The kit's button: every variant calls it with its colours and size. text has no default and
 * comes last, so callers name it once they skip any optional argument.
 */
@Composable
fun KasperskyButton(
    onClick: () -> Unit,
    style: TextStyleConfig,
    modifier: Modifier = Modifier,
    buttonType: ButtonType,
    enabled: Boolean = true,
    loading: Boolean = false,
    startIcon: Painter? = null,
    endIcon: Painter? = null,
    iconTint: Color? = null,
    text: String,
) {
    // Disabled colours are passed too, so with enabled false the Button uses
    // style.disabledContainerColor and style.disabledContentColor. loading is not given to Button;
    // only the content gets it.
    Button(
        onClick = onClick,
        modifier = modifier.height(buttonType.height),
        enabled = enabled,
        shape = RoundedCornerShape(buttonType.cornerRadius),
        colors = ButtonDefaults.buttonColors(
            containerColor = style.containerColor,
            contentColor = style.contentColor,
            disabledContainerColor = style.disabledContainerColor,
            disabledContentColor = style.disabledContentColor,
        ),
        border = style.border,
        contentPadding = PaddingValues(horizontal = buttonType.horizontalPadding),
    ) {
        // The content receives enabled and buttonType as well, so the body sees the same state and
        // size as the Button around it.
        KasperskyButtonContent(loading, enabled, style, startIcon, buttonType, iconTint, endIcon, text)
    }
}
