/*
 * Draws the trailing part of the view-profile row: an optional unseen dot followed by a right
 * arrow, centered vertically in a Row.
 */
package com.dorrarex.petka.presentation.owner_profile.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dorrarex.petka.R
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

@Composable
internal fun OwnerProfileViewProfileIcon(hasUserSeenOwnerContactInfoScreenFormState: Boolean) {
    val verticalAlignment = Alignment.CenterVertically
    val modifier = Modifier
    Row(modifier = modifier, verticalAlignment = verticalAlignment) {
        // The 8 dp badge-colored dot shows only while the flag is false; tests can find it by the
        // OwnerProfile_unseenIndicator tag.
        if (!hasUserSeenOwnerContactInfoScreenFormState) {
            val colors = UiKitTheme.colors
            Box(modifier.size(8.dp).background(colors.notificationBadge, CircleShape).testTag("OwnerProfile_unseenIndicator"))
        }
        val arrow = painterResource(R.drawable.icv_arrow_right)
        // The arrow is decorative, with a null content description, and keeps its 24 dp size
        // whether or not the dot is shown.
        Icon(arrow, null, modifier.size(24.dp), tint = UiKitTheme.colors.iconPrimary)
    }
}
