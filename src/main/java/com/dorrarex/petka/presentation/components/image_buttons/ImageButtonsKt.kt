/*
 * Compose icon buttons for the app's screens. PetKaIconButton draws a drawable as a clickable
 * image with an unbounded ripple, and BackButton reuses it with the back-arrow icon and a test
 * tag. Both preview functions wrap their button in UiKitTheme, which supplies the colors that
 * LocalUiKitColors provides for the tint.
 */
package com.dorrarex.petka.presentation.components.image_buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.Image
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

@Composable
fun BackButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The tint passed here matches PetKaIconButton's default. The "Common_backButton" tag lets UI
    // tests find this button.
    PetKaIconButton(
        onClick,
        icon = R.drawable.icv_arrow_back,
        modifier = modifier.testTag("Common_backButton"),
        colorFilter = ColorFilter.tint(LocalUiKitColors.current.iconPrimary)
    )
}

/**
 * A 40dp icon button with an unbounded ripple, drawing [icon] tinted by [colorFilter].
 */
@Composable
fun PetKaIconButton(
    onClick: () -> Unit,
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier,
    colorFilter: ColorFilter = ColorFilter.tint(LocalUiKitColors.current.iconPrimary),
) {
    // Modifier order matters: size comes before clickable, so the whole 40dp box takes touches and
    // shows the ripple, while the padding after it shrinks the drawn icon to 24dp (40 − 2 × 8).
    // The remembered interaction source survives recomposition. The null contentDescription gives
    // the button no spoken label.
    Image(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = modifier
            .size(40.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false),
                onClick = onClick
            )
            .padding(8.dp),
        colorFilter = colorFilter
    )
}

@Composable
private fun BackButtonPreview() {
    // The theme gives the button colors to read from LocalUiKitColors.
    UiKitTheme {
        BackButton(onClick = { })
    }
}

@Composable
private fun PetKaIconButtonPreview() {
    UiKitTheme {
        PetKaIconButton(
            onClick = { },
            icon = R.drawable.icv_arrow_back
        )
    }
}
