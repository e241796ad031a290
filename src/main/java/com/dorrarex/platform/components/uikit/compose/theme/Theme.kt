/*
 * Sets up the UI kit's Compose theme. It picks a light or dark UiKitColors palette, builds
 * UiKitTypography from that palette, and exposes both through composition locals. It also maps a
 * subset of both onto MaterialTheme, so stock Material components pick up matching colors and text
 * styles. The UiKitTheme object reads the locals back, so it only works inside a UiKitTheme call.
 */
package com.dorrarex.platform.components.uikit.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.core.AccentColorTokens
import app.core.BackgroundColorTokens
import app.core.BaseColorTokens
import app.core.BorderColorTokens
import app.core.ElementColorTokens
import app.core.OverlayColorTokens
import app.core.UiKitColors
import app.core.UiKitTypography
import app.core.uiKitTypography

/**
 * A static local makes the whole subtree under the provider recompose when the palette changes,
 * instead of tracking each reader. The default throws, so reading UiKitTheme.colors without a
 * UiKitTheme ancestor fails at composition rather than silently using a fallback palette.
 */
public val LocalUiKitColors: ProvidableCompositionLocal<UiKitColors> = staticCompositionLocalOf {
    error("No UiKitColors provided")
}
/**
 * Same pattern as the colors local: static, and it throws when no UiKitTheme ancestor provides it.
 */
public val LocalUiKitTypography: ProvidableCompositionLocal<UiKitTypography> = staticCompositionLocalOf {
    error("No UiKitTypography provided")
}

/**
 * Both default palettes pass their tokens positionally, so their order must match UiKitColors'
 * parameter order exactly; reordering a line silently moves a color into another slot. Defaults
 * are evaluated per call only for arguments the caller omits, and callers can replace either
 * palette wholesale.
 */
@Composable
public fun UiKitTheme(
    uikitLightColors: UiKitColors = UiKitColors(
        BaseColorTokens.Tone1.light,
        BaseColorTokens.Tone2.light,
        BaseColorTokens.Tone3.light,
        BaseColorTokens.Tone4.light,
        BaseColorTokens.Tone5.light,
        BaseColorTokens.Tone6.light,
        BaseColorTokens.Tone7.light,
        BaseColorTokens.Tone8.light,
        BaseColorTokens.Tone9.light,
        ElementColorTokens.Tone1.light,
        ElementColorTokens.Tone2.light,
        ElementColorTokens.Tone3.light,
        ElementColorTokens.Tone4.light,
        ElementColorTokens.Tone5.light,
        ElementColorTokens.Tone6.light,
        ElementColorTokens.Tone7.light,
        ElementColorTokens.Tone8.light,
        ElementColorTokens.Tone9.light,
        ElementColorTokens.Tone10.light,
        ElementColorTokens.Tone11.light,
        ElementColorTokens.Tone12.light,
        ElementColorTokens.Tone13.light,
        BackgroundColorTokens.Background.light,
        BackgroundColorTokens.Surface.light,
        BackgroundColorTokens.Tone3.light,
        BackgroundColorTokens.Tone4.light,
        BackgroundColorTokens.Tone5.light,
        BorderColorTokens.Tone1.light,
        BorderColorTokens.Tone2.light,
        BorderColorTokens.Tone3.light,
        BorderColorTokens.Tone4.light,
        AccentColorTokens.Primary.light,
        AccentColorTokens.Tone2.light,
        AccentColorTokens.Error.light,
        AccentColorTokens.Tone5.light,
        AccentColorTokens.Tone6.light,
        AccentColorTokens.Tone7.light,
        AccentColorTokens.Tone8.light,
        AccentColorTokens.Tone9.light,
        AccentColorTokens.Tone3.light,
        AccentColorTokens.Tone10.light,
        AccentColorTokens.Tone11.light,
        AccentColorTokens.Tone12.light,
        AccentColorTokens.Tone13.light,
        AccentColorTokens.Tone14.light,
        OverlayColorTokens.Tone1.light,
        OverlayColorTokens.Tone2.light,
        OverlayColorTokens.Tone3.light,
        OverlayColorTokens.Tone4.light
    ),
    uikitDarkColors: UiKitColors = UiKitColors(
        BaseColorTokens.Tone1.dark,
        BaseColorTokens.Tone2.dark,
        BaseColorTokens.Tone3.dark,
        BaseColorTokens.Tone4.dark,
        BaseColorTokens.Tone5.dark,
        BaseColorTokens.Tone6.dark,
        BaseColorTokens.Tone7.dark,
        BaseColorTokens.Tone8.dark,
        BaseColorTokens.Tone9.dark,
        ElementColorTokens.Tone1.dark,
        ElementColorTokens.Tone2.dark,
        ElementColorTokens.Tone3.dark,
        ElementColorTokens.Tone4.dark,
        ElementColorTokens.Tone5.dark,
        ElementColorTokens.Tone6.dark,
        ElementColorTokens.Tone7.dark,
        ElementColorTokens.Tone8.dark,
        ElementColorTokens.Tone9.dark,
        ElementColorTokens.Tone10.dark,
        ElementColorTokens.Tone11.dark,
        ElementColorTokens.Tone12.dark,
        ElementColorTokens.Tone13.dark,
        BackgroundColorTokens.Background.dark,
        BackgroundColorTokens.Surface.dark,
        BackgroundColorTokens.Tone3.dark,
        BackgroundColorTokens.Tone4.dark,
        BackgroundColorTokens.Tone5.dark,
        BorderColorTokens.Tone1.dark,
        BorderColorTokens.Tone2.dark,
        BorderColorTokens.Tone3.dark,
        BorderColorTokens.Tone4.dark,
        AccentColorTokens.Primary.dark,
        AccentColorTokens.Tone2.dark,
        AccentColorTokens.Error.dark,
        AccentColorTokens.Tone5.dark,
        AccentColorTokens.Tone6.dark,
        AccentColorTokens.Tone7.dark,
        AccentColorTokens.Tone8.dark,
        AccentColorTokens.Tone9.dark,
        AccentColorTokens.Tone3.dark,
        AccentColorTokens.Tone10.dark,
        AccentColorTokens.Tone11.dark,
        AccentColorTokens.Tone12.dark,
        AccentColorTokens.Tone13.dark,
        AccentColorTokens.Tone14.dark,
        OverlayColorTokens.Tone1.dark,
        OverlayColorTokens.Tone2.dark,
        OverlayColorTokens.Tone3.dark,
        OverlayColorTokens.Tone4.dark
    ),
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Only the palette for the current mode is used; the other is ignored for this composition.
    val colors = if (darkTheme) uikitDarkColors else uikitLightColors
    // Material receives just five slots. Primary, background, surface and error come straight from
    // the palette, and secondary reuses the background color. All other Material roles keep the
    // defaults of darkColorScheme or lightColorScheme.
    val colorScheme = if (darkTheme) {
        darkColorScheme(
            primary = colors.primary,
            secondary = colors.background,
            background = colors.background,
            surface = colors.surface,
            error = colors.error
        )
    } else {
        // Same mapping as the dark branch, so only the base scheme's defaults differ between
        // modes.
        lightColorScheme(
            primary = colors.primary,
            secondary = colors.background,
            background = colors.background,
            surface = colors.surface,
            error = colors.error
        )
    }

    // Typography is built from the chosen palette, so switching darkTheme produces a new
    // typography value alongside the new colors.
    val typography = uiKitTypography(colors)
    // Material gets seven of the kit's styles, covering body large/medium, display large/medium
    // and headline large/medium/small. Every other Material text style, such as the title and
    // label styles, keeps its Material default.
    val appTypography = Typography(
        bodyLarge = typography.bodyLRegular,
        bodyMedium = typography.bodyMRegular,
        displayLarge = typography.displayL,
        displayMedium = typography.displayM,
        headlineLarge = typography.headLineL,
        headlineMedium = typography.headLineM,
        headlineSmall = typography.headLineS
    )

    // Both locals are provided outside MaterialTheme, so content can read UiKitTheme and
    // MaterialTheme values side by side. Both sets derive from the same darkTheme choice.
    CompositionLocalProvider(
        LocalUiKitColors provides colors,
        LocalUiKitTypography provides typography
    ) {
        // Content is passed through unchanged; no extra layout or surface is added around it.
        MaterialTheme(
            colorScheme = colorScheme,
            typography = appTypography,
            content = content
        )
    }
}

/**
 * The palette and text styles of the nearest UiKitTheme, as MaterialTheme gives Material's.
 */
public object UiKitTheme {
    /**
     * ReadOnlyComposable lets this getter be called in composition without creating a group. It
     * throws when no UiKitTheme is above the caller, as set by LocalUiKitColors' default.
     */
    public val colors: UiKitColors
        @Composable @ReadOnlyComposable get() = LocalUiKitColors.current
    /**
     * Read-only local lookup like colors. It throws outside a UiKitTheme, and returns the
     * typography built from whichever palette that theme chose.
     */
    public val typography: UiKitTypography
        @Composable @ReadOnlyComposable get() = LocalUiKitTypography.current
}
