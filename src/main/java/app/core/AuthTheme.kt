package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography

/** The wizard screens' theme: its colours and text styles, read from the app's UI kit theme. */
object AuthTheme {
    val colors: AuthColors
        @Composable @ReadOnlyComposable get() = AuthColors(LocalUiKitColors.current)

    val typography: AuthTypography
        @Composable @ReadOnlyComposable get() = AuthTypography(LocalUiKitTypography.current)
}

/** The wizard's colours over the UI kit's. */
class AuthColors(private val colors: UiKitColors) {
    val textColor: Color get() = colors.textPrimary
    val primary: Color get() = colors.primary
    val errorColor: Color get() = colors.error
    val uiKitColors: AuthUiKitColors get() = AuthUiKitColors(colors)
}

/** The UI kit's colours under the names the wizard uses. */
class AuthUiKitColors(private val colors: UiKitColors) {
    val onSurfaceSecondary: Color get() = colors.textSecondary
}

/** The wizard's text styles over the UI kit's. */
class AuthTypography(private val uiKitTypography: UiKitTypography) {
    val h1: TextStyle get() = uiKitTypography.headLineL
    val f14: TextStyle get() = uiKitTypography.bodyMRegular
}
