/*
 * Renders a medium neutral contrast secondary button. Every caller parameter goes straight to
 * KasperskyButton, with colours from neutralContrastSecondaryColors() and MediumButtonSize.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import app.core.MediumButtonSize
import app.core.neutralContrastSecondaryColors

/**
 * Medium neutral contrast secondary button, outlined in the contrast colour.
 */
@Composable
fun KasperskyButtonNeutralContrastSecondaryM(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    startIcon: Painter? = null,
    endIcon: Painter? = null,
    iconTint: Color? = null,
    text: String,
) {
    // Only the size argument differs from the large secondary variant. Arguments are positional,
    // so reordering them here would bind values to the wrong KasperskyButton parameters.
    KasperskyButton(
        onClick,
        neutralContrastSecondaryColors(),
        modifier,
        MediumButtonSize,
        enabled,
        loading,
        startIcon,
        endIcon,
        iconTint,
        text,
    )
}
