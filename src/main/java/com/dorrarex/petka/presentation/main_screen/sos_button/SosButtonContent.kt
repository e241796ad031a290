/*
 * Draws the SOS entry card: a header row with a search icon and title, a divider, then a row with
 * a description, a lost-mode status label and a right arrow. The single isLostModeOn flag picks
 * both the header icon tint and the status text, so the two always show the same state. The
 * composable keeps no state of its own. The caller must pass a new flag value to change what is
 * shown, and every tap goes straight to onClick.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.Image as ImageComponent
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/**
 * isLostModeOn defaults to false, so callers pass it only when lost mode is active.
 */
@Composable
fun SosButton(
    isLostModeOn: Boolean = false,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // contentColor only reaches children that set no color of their own; every Text here and both
    // icons set explicit colors or tints.
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(
            containerColor = UiKitTheme.colors.cardBackground,
            contentColor = UiKitTheme.colors.primary
        ),
        content = {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Header row; its 8dp spacing puts the gap between icon and title, while the
                // Column's 8dp spacing separates the header, divider and status row.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    val sosIcon = painterResource(R.drawable.icv_search_pet)
                    // For example, isLostModeOn = true tints the search icon with the danger
                    // color, and false gives it the same secondary tint as the arrow.
                    val sosIconTint = when {
                        isLostModeOn -> UiKitTheme.colors.danger
                        else -> UiKitTheme.colors.iconSecondary
                    }
                    ImageComponent(
                        painter = sosIcon,
                        colorFilter = ColorFilter.tint(sosIconTint)
                    )
                    Text(
                        text = stringResource(id = R.string.sos_button_title),
                        color = UiKitTheme.colors.textPrimary,
                        style = UiKitTheme.typography.bodyLSemiBold
                    )
                }
                HorizontalDivider(color = UiKitTheme.colors.divider)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) gives the description all leftover width, so a long description
                    // wraps instead of pushing the status label and arrow past the card edge.
                    Text(
                        text = stringResource(id = R.string.sos_button_description),
                        color = UiKitTheme.colors.textPrimary,
                        style = UiKitTheme.typography.bodyMRegular,
                        modifier = Modifier.weight(1f)
                    )
                    // The gap goes only before the status label; the label and arrow stay adjacent
                    // at the row end.
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = when {
                            // Picked from the same flag as the icon tint, so text and icon cannot
                            // show different states.
                            isLostModeOn -> stringResource(id = R.string.sos_button_lost_mode_on)
                            else -> stringResource(id = R.string.sos_button_lost_mode_off)
                        },
                        color = UiKitTheme.colors.textSecondary,
                        style = UiKitTheme.typography.bodyLSemiBold
                    )
                    // The arrow tint does not depend on lost mode.
                    ImageComponent(
                        painter = painterResource(R.drawable.icv_arrow_right),
                        colorFilter = ColorFilter.tint(UiKitTheme.colors.iconSecondary)
                    )
                }
            }
        },
        shape = RoundedCornerShape(16.dp),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 20.dp),
    )
}
