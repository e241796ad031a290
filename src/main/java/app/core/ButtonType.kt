package app.core

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Size of one kit button: height, corner radius, side padding, icon size and the text style it
 * takes from the kit's typography.
 */
@Immutable
public class ButtonType(
    val height: Dp,
    val cornerRadius: Dp,
    val horizontalPadding: Dp,
    val iconSize: Dp,
    val textStyle: (UiKitTypography) -> TextStyle,
)

public val LargeButtonSize: ButtonType = ButtonType(56.dp, 12.dp, 24.dp, 24.dp) { it.bodyLSemiBold }

public val MediumButtonSize: ButtonType = ButtonType(40.dp, 10.dp, 16.dp, 20.dp) { it.bodyMSemiBold }
