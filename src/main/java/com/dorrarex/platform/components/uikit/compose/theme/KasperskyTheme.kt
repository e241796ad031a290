package com.dorrarex.platform.components.uikit.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.core.UiKitColors
import app.core.UiKitTypography

/**
 * The nearest UiKitTheme under the names of the kit's earlier palette (surfaces, outlines,
 * accent, destructive), as the text fields read it.
 */
public object KasperskyTheme {
    public val colors: KasperskyColors
        @Composable @ReadOnlyComposable get() = KasperskyColors(LocalUiKitColors.current)
    public val typography: KasperskyTypography
        @Composable @ReadOnlyComposable get() = KasperskyTypography(LocalUiKitTypography.current)
}

/** The earlier palette's names over [colors]. */
public class KasperskyColors(private val colors: UiKitColors) {
    public val textPrimary: Color get() = colors.textPrimary
    public val onSurface300: Color get() = colors.textDisabled
    public val onSurfaceDisabled: Color get() = colors.disabledContent
    public val neutralSurface300: Color get() = colors.textSecondary
    public val neutralOutline500: Color get() = colors.border
    public val accentPrimary: Color get() = colors.borderFocused
    public val destructive: Color get() = colors.error
}

/** The earlier type scale's names over [typography]. */
public class KasperskyTypography(private val typography: UiKitTypography) {
    public val bodyL: TextStyle get() = typography.bodyLRegular
    public val captionL: TextStyle get() = typography.captionRegular
}
