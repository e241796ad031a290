/*
 * Draws a "sound playing" badge: a drawable tinted with the theme's primary color, with a Lottie
 * animation that loops forever centered on top of it. The caller's modifier positions the Box,
 * while the size parameter bounds only the animation, so the badge image keeps its own painter
 * size.
 */
package com.dorrarex.petka.presentation.main_screen.atoms.pet_avatar_views

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.Image
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors

@Composable
internal fun SoundPlayingOverlay(
    modifier: Modifier = Modifier,
    size: Dp,
) {
    // The result's value stays null until the raw resource is parsed, and LottieAnimation reads it
    // on each recomposition, so the animation appears once loading finishes.
    val animation = rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.sound_playing_animation),
    )
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier,
    ) {
        Image(
            painter = painterResource(R.drawable.new_badge_background),
            colorFilter = ColorFilter.tint(LocalUiKitColors.current.primary),
        )

        LottieAnimation(
            composition = animation.value,
            iterations = LottieConstants.IterateForever,
            modifier = Modifier
                .size(size),
            contentScale = ContentScale.None,
        )
    }
}
