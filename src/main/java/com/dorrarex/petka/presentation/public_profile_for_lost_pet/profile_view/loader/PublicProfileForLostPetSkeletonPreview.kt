/*
 * Shows the loader screen inside the UI kit theme for design-time preview, with a back-click
 * handler that does nothing.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.loader

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

@Preview
@Composable
internal fun PublicProfileForLostPetSkeletonPreview() {
    UiKitTheme {
        ViewPublicProfileLoaderScreen(
            onBackButtonClick = { }
        )
    }
}
