package app.core

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The UI kit's palette, one colour per token. UiKitTheme passes the token colours by position, so
 * the parameter order follows the token groups: base (text and icons), element (control fills),
 * background, border, accent (AccentColorTokens.Tone3 comes after Tone9) and overlay.
 */
@Immutable
public data class UiKitColors(
    val textPrimary: Color,
    val textSecondary: Color,
    val textTertiary: Color,
    val textDisabled: Color,
    val contentOnFill: Color,
    val onStaticBlack: Color,
    val onStaticWhite: Color,
    val iconPrimary: Color,
    val iconSecondary: Color,
    val fillPrimary: Color,
    val danger: Color,
    val fillContrast: Color,
    val staticBlack: Color,
    val staticWhite: Color,
    val disabledContainer: Color,
    val disabledContent: Color,
    val switchOn: Color,
    val switchOff: Color,
    val switchOnDisabled: Color,
    val switchOffDisabled: Color,
    val switchLoading: Color,
    val progressIndicator: Color,
    val background: Color,
    val surface: Color,
    val cardBackground: Color,
    val sheetBackground: Color,
    val dialogBackground: Color,
    val border: Color,
    val divider: Color,
    val borderFocused: Color,
    val dragHandle: Color,
    val primary: Color,
    val secondary: Color,
    val error: Color,
    val link: Color,
    val success: Color,
    val warning: Color,
    val iconAccent: Color,
    val notificationBadge: Color,
    val onPrimary: Color,
    val markerDefault: Color,
    val markerHighlighted: Color,
    val zoneOwn: Color,
    val zoneConnected: Color,
    val backgroundAccent: Color,
    val scrim: Color,
    val snackbarBackground: Color,
    val snackbarContent: Color,
    val snackbarAction: Color,
)
