/*
 * Draws a rounded Material 3 button whose content is a row of a start icon, a label and an end
 * icon. The caller supplies the colors, icon tints, text style and an optional test tag. A private
 * preview composable shows it inside the app theme with sample icons and a string resource.
 */
package com.dorrarex.petka.presentation.components.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.Image
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme as PetkaTheme

@Composable
fun ButtonWithStartAndEndIcon(
    startIcon: Painter,
    startIconFilter: ColorFilter? = null,
    text: String,
    enabled: Boolean = true,
    endIcon: Painter,
    endIconColorFilter: ColorFilter? = null,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    disabledContainerColor: Color = Color.Unspecified,
    disabledContentColor: Color = Color.Unspecified,
    textStyle: TextStyle,
    textColor: Color,
    testTag: String? = null
) {
    // The Material button handles clicks and the enabled state, and switches to the disabled
    // colors when enabled is false.
    Button(
        onClick = { onClick() },
        modifier = modifier.then(
            testTag?.let { Modifier.testTag(it) } ?: Modifier
        ),
        enabled = enabled,
        shape = RoundedCornerShape(size = 16.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = disabledContentColor
        ),
        contentPadding = PaddingValues(16.dp, 20.dp, 16.dp, 20.dp),
        content = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = startIcon,
                    colorFilter = startIconFilter
                )

                // Weight 1 gives the label all the width left after both icons, which pushes the
                // end icon to the far end of the row. textColor is passed here directly, so the
                // label does not take its color from contentColor.
                Text(text = text, modifier = Modifier.weight(1f), style = textStyle, color = textColor)

                Image(
                    painter = endIcon,
                    colorFilter = endIconColorFilter
                )
            }
        }
    )
}

/**
 * It has no parameters and wraps the button in the theme with fixed sample values, and its click
 * handler does nothing.
 */
@Composable
private fun ButtonWithStartAndEndIconPreview() {
    PetkaTheme {
        ButtonWithStartAndEndIcon(
            startIcon = painterResource(R.drawable.icv_info),
            startIconFilter = ColorFilter.tint(PetkaTheme.colors.iconPrimary),
            text = stringResource(R.string.main_screen_pets_profile),
            endIcon = painterResource(R.drawable.icv_arrow_right),
            endIconColorFilter = ColorFilter.tint(PetkaTheme.colors.iconPrimary),
            onClick = {},
            containerColor = PetkaTheme.colors.cardBackground,
            contentColor = PetkaTheme.colors.textPrimary,
            textStyle = PetkaTheme.typography.bodyLSemiBold,
            textColor = PetkaTheme.colors.textPrimary,
            modifier = Modifier
        )
    }
}
