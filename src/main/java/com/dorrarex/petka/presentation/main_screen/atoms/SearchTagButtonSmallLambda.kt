/*
 * Renders the small search-tag button as a Material3 Button whose only content is the tinted
 * search icon. The container is transparent in both states, with 12dp rounded corners and 14dp
 * padding. enabled controls both whether Material3 delivers clicks to onClick and which theme
 * color tints the icon.
 */
package com.dorrarex.petka.presentation.main_screen.atoms

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.Image
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/**
 * The small search-tag button: the search icon, tinted according to enabled.
 */
@Composable
internal fun SearchTagButtonSmall(modifier: Modifier = Modifier, enabled: Boolean = true, onClick: () -> Unit) {
    // Transparent containerColor and disabledContainerColor hide the background whether or not the
    // button is enabled. This leaves the icon tint as the only visible sign of its state.
    Button(
        onClick = onClick,
        // Lets the button shrink below the default minimum button size
        modifier = modifier.defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
        shape = RoundedCornerShape(12.dp),
        contentPadding = PaddingValues(14.dp),
        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent, disabledContainerColor = Color.Transparent),
        enabled = enabled,
    ) {
        // For example, enabled = false yields UiKitTheme.colors.disabledContent, and true yields
        // iconPrimary. The color is read each time the content lambda composes.
        val color = if (enabled) UiKitTheme.colors.iconPrimary else UiKitTheme.colors.disabledContent
        // The button has no text, so the resource string given as contentDescription is its only
        // label.
        Image(
            painter = painterResource(R.drawable.ic_search_tag),
            contentDescription = stringResource(R.string.main_screen_search_tag_button_text),
            colorFilter = ColorFilter.tint(color),
        )
    }
}
