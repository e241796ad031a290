/*
 * Draws a tappable rounded banner that invites the user to connect a KTag. It shows a link icon, a
 * title and subtitle stacked in a column, and a tinted trailing arrow, all on the accent
 * background. The whole row is one click target that passes taps to the caller's onClick, and the
 * banner keeps no state of its own.
 */
package com.dorrarex.petka.presentation.main_screen.ktag_connection

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.Image
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

@Composable
fun KTagConnectionBannerContent(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. clip comes first, so the unbounded ripple from clickable and
    // the background drawn after it are both cut to the 16dp rounded corners. padding comes last,
    // so the tappable and coloured area also covers the inner 16dp horizontal and 20dp vertical
    // padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false),
                onClick = { onClick() }
            )
            .background(
                color = UiKitTheme.colors.backgroundAccent
            )
            .padding(
                horizontal = 16.dp,
                vertical = 20.dp
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Image(
            painter = painterResource(R.drawable.icv_link),
        )

        // weight(1f) gives the text column all the width left after the two icons and the two 12dp
        // gaps. Long text therefore wraps inside the column instead of pushing the arrow off the
        // row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = stringResource(R.string.main_screen_ktag_connection_banner_title),
                style = UiKitTheme.typography.bodyLSemiBold,
                color = UiKitTheme.colors.textPrimary,
            )
            Text(
                text = stringResource(R.string.main_screen_ktag_connection_banner_subtitle),
                style = UiKitTheme.typography.footNoteRegular,
                color = UiKitTheme.colors.textSecondary,
            )
        }

        // Only this trailing icon is tinted with the secondary icon colour; the leading link icon
        // keeps the colours of its drawable.
        Image(
            painter = painterResource(R.drawable.icv_arrow_right),
            colorFilter = ColorFilter.tint(UiKitTheme.colors.iconSecondary),
        )
    }
}
