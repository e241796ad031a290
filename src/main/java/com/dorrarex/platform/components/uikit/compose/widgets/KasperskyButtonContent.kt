/*
 * Forwards one button's eight arguments, by name, to buttonContent as the body of the shared
 * button. As a RowScope extension it can be called only inside a row, such as the Button content
 * lambda.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import app.core.ButtonType
import app.core.TextStyleConfig

/**
 * The content of KasperskyButton's row: it passes one button's arguments on to buttonContent.
 */
@Composable
internal fun RowScope.KasperskyButtonContent(
    loading: Boolean,
    enabled: Boolean,
    style: TextStyleConfig,
    startIcon: Painter?,
    buttonType: ButtonType,
    iconTint: Color?,
    endIcon: Painter?,
    text: String
) {
        // Named arguments keep this hand-off right even though parameters share types, such as the
        // two Booleans and the two Painters.
        buttonContent(
            loading = loading,
            enabled = enabled,
            style = style,
            startIcon = startIcon,
            buttonType = buttonType,
            iconTint = iconTint,
            endIcon = endIcon,
            text = text,
        )
}
