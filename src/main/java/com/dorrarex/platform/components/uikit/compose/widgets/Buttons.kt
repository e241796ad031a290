/*
 * Provides four composable buttons on the static black colour set that differ only in colour role
 * and size. Each one picks either the primary colours built from the theme by the private helper
 * or the secondary colours from the core module, and pairs them with the large or medium size. All
 * other inputs go unchanged to the common button composable, which handles loading, enabled state,
 * icons and tint.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import app.core.LargeButtonSize
import app.core.MediumButtonSize
import app.core.TextStyleConfig
import app.core.staticBlackSecondaryColors
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/**
 * Colours of the primary button on the static black colour set: the disabled
 * background is the regular one at 30% opacity.
 */
@Composable
private fun staticBlackPrimaryColors(): TextStyleConfig = TextStyleConfig(
    UiKitTheme.colors.staticBlack,
    UiKitTheme.colors.staticBlack.copy(alpha = 0.3f),
    UiKitTheme.colors.onStaticBlack,
    UiKitTheme.colors.onStaticBlack,
)

/**
 * Large primary variant. Because text has no default and comes after defaulted parameters, callers
 * usually pass it by name.
 */
@Composable
fun KasperskyButtonStaticBlackPrimaryL(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    startIcon: Painter? = null,
    endIcon: Painter? = null,
    iconTint: Color? = null,
    text: String,
) {
    // Arguments are passed by position, so their order must match the target's parameter list.
    // enabled and loading are both Boolean, and startIcon and endIcon are both Painter?, so a swap
    // between them would still compile.
    KasperskyButton(
        onClick,
        staticBlackPrimaryColors(),
        modifier,
        LargeButtonSize,
        enabled,
        loading,
        startIcon,
        endIcon,
        iconTint,
        text,
    )
}

/**
 * Medium primary variant, identical to the large one except for MediumButtonSize.
 */
@Composable
fun KasperskyButtonStaticBlackPrimaryM(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    startIcon: Painter? = null,
    endIcon: Painter? = null,
    iconTint: Color? = null,
    text: String,
) {
    // The helper is called here instead of being stored, so the colours are rebuilt from the theme
    // each time this button composes.
    KasperskyButton(
        onClick,
        staticBlackPrimaryColors(),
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

/**
 * Large secondary variant, which takes its colours from the core module instead of the local
 * primary helper.
 */
@Composable
fun KasperskyButtonStaticBlackSecondaryL(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    startIcon: Painter? = null,
    endIcon: Painter? = null,
    iconTint: Color? = null,
    text: String,
) {
    // Forwards arguments by position in the same way as the primary variants; only the colour set
    // differs.
    KasperskyButton(
        onClick,
        staticBlackSecondaryColors(),
        modifier,
        LargeButtonSize,
        enabled,
        loading,
        startIcon,
        endIcon,
        iconTint,
        text,
    )
}

/**
 * Medium secondary variant, combining the secondary colours with MediumButtonSize.
 */
@Composable
fun KasperskyButtonStaticBlackSecondaryM(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    startIcon: Painter? = null,
    endIcon: Painter? = null,
    iconTint: Color? = null,
    text: String,
) {
    KasperskyButton(
        onClick,
        staticBlackSecondaryColors(),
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
