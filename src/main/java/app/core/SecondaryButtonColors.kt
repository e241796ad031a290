package app.core

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/**
 * Colours of the outlined secondary buttons: no fill, and text and a 1 dp outline in the colour
 * of the matching primary button's fill (at 30% opacity when disabled).
 */
@Composable
private fun outlinedColors(color: Color): TextStyleConfig =
    TextStyleConfig(Color.Transparent, Color.Transparent, color, color.copy(alpha = 0.3f), BorderStroke(1.dp, color))

@Composable
fun staticBlackSecondaryColors(): TextStyleConfig = outlinedColors(UiKitTheme.colors.staticBlack)

@Composable
fun staticWhiteSecondaryColors(): TextStyleConfig = outlinedColors(UiKitTheme.colors.staticWhite)

@Composable
fun neutralContrastSecondaryColors(): TextStyleConfig = outlinedColors(UiKitTheme.colors.fillContrast)
