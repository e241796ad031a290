/*
 * Draws the add-pet button: a circle outlined with a themed 1 dp border, holding a plus icon.
 */
package com.dorrarex.petka.presentation.main_screen.atoms

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.Image
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/**
 * Button with a plus icon and no text for adding a pet, sized 64x64 dp; disabled while the pets
 * cannot be switched.
 */
@Composable
internal fun AddNewPetButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // The caller's modifier comes first; size then padding leaves the 2 dp margin inside the 64 dp
    // box, so the circle and border are drawn at 60 dp.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier
            .size(64.dp)
            .padding(2.dp),
        enabled = enabled,
        shape = CircleShape,
        border = BorderStroke(width = 1.dp, color = UiKitTheme.colors.border),
        contentPadding = PaddingValues(0.dp),
    ) {
        // Zero content padding leaves the whole circle to the icon; its description comes from a
        // string resource because the button has no text.
        Image(painter = painterResource(R.drawable.icv_plus), contentDescription = stringResource(R.string.main_screen_add_your_pet))
    }
}
