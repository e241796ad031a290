/*
 * Draws a tag's avatar in one of three sizes, optionally ringed by a colored outline and topped by
 * the sound-playing badge. The outline Box, the padded avatar Box and the overlay are stacked in
 * one Box anchored top-start, so later children draw over earlier ones. SoundData picks the
 * outline color and whether the badge shows. When isSelected is false, the outline and badge are
 * removed and the padding shrinks; null behaves like true. The remaining composables wrap
 * SoundPlayingView in UiKitTheme with fixed inputs.
 */
package com.dorrarex.petka.presentation.main_screen.atoms.pet_avatar_views

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.core.SoundPlaying
import app.core.SoundTransitionState
import app.core.SoundData
import app.core.avatarImage
import app.core.rememberOutlineShape
import com.dorrarex.petka.R
import com.dorrarex.platform.components.bletags.localsearch.api.domain.SoundDataUnavailable
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

@Composable
internal fun SoundPlayingView(
    avatarUri: Uri?,
    soundData: SoundData,
    isLost: Boolean,
    soundPlayingViewType: SoundPlayingViewType,
    isSelected: Boolean? = null,
    modifier: Modifier = Modifier,
) {
    // The two shapes are remembered separately: avatarShape clips the photo, while borderShape
    // supplies the stroked outline path and is also passed to the outline Box's clip.
    val avatarShape = rememberOutlineShape()

    val borderShape = rememberOutlineShape()

    // The theme colors are read here, during composition, because the drawBehind lambda runs at
    // draw time, where LocalUiKitColors.current cannot be read.
    val colorAvailable = LocalUiKitColors.current.primary
    val colorUnavailable = LocalUiKitColors.current.disabledContent
    val colorLost = LocalUiKitColors.current.danger

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        if (isSelected != false) {
            // The outline box is slightly smaller than the avatar box below it (62 vs 64, 93 vs
            // 96, 125 vs 128 dp), and both are anchored top-start.
            val size = when (soundPlayingViewType) {
                SoundPlayingViewType.SMALL -> 62.dp
                SoundPlayingViewType.MEDIUM -> 93.dp
                SoundPlayingViewType.BIG -> 125.dp
            }
            Box(
                modifier = Modifier
                    .size(size)
                    .drawBehind {
                        // toPx needs the draw scope's density, so the width is converted inside
                        // the lambda; for example, 3.dp at density 2 gives 6px and a 3px offset.
                        val strokeWidth = when (soundPlayingViewType) {
                            SoundPlayingViewType.SMALL -> 2.dp
                            SoundPlayingViewType.MEDIUM -> 3.dp
                            SoundPlayingViewType.BIG -> 3.dp
                        }.toPx()
                        // The stroke is centered on the path, so the outline is shifted by half its width
                        val path = Path()
                        path.addPath(
                            borderShape.path,
                            Offset(strokeWidth / 2, strokeWidth / 2),
                        )
                        drawPath(
                            path = path,
                            color = when {
                                soundData == SoundDataUnavailable -> colorUnavailable
                                isLost -> colorLost
                                else -> colorAvailable
                            },
                            style = Stroke(width = strokeWidth),
                        )
                    }
                    .clip(borderShape),
            )
        }

        val size = when (soundPlayingViewType) {
            SoundPlayingViewType.SMALL -> 64.dp
            SoundPlayingViewType.MEDIUM -> 96.dp
            SoundPlayingViewType.BIG -> 128.dp
        }
        // The avatar is inset, so its drawn size is the box size minus twice the padding: a
        // selected BIG view gives 128 − 14 = 114 dp, and an unselected SMALL view gives 64 − 4 =
        // 60 dp.
        val padding = if (isSelected == false) {
            2.dp
        } else {
            when (soundPlayingViewType) {
                SoundPlayingViewType.SMALL -> 4.dp
                SoundPlayingViewType.MEDIUM -> 6.dp
                SoundPlayingViewType.BIG -> 7.dp
            }
        }
        Box(
            modifier = Modifier
                .size(size)
                .padding(padding)
                .clip(avatarShape),
            contentAlignment = Alignment.Center,
        ) {
            Box(
                contentAlignment = Alignment.Center,
            ) {
                val emptyAvatarPainter = painterResource(R.drawable.img_profile_empty_photo)
                val defaultEmptyAvatarPainter = painterResource(R.drawable.img_profile_empty_photo)
                // The arguments are positional: the uri, null, then three painters that are all
                // built from the same drawable.
                avatarImage(
                    avatarUri,
                    null,
                    emptyAvatarPainter,
                    painterResource(R.drawable.img_profile_empty_photo),
                    defaultEmptyAvatarPainter,
                )
            }
        }

        // The overlay is declared last, so it draws above the avatar at the top-left corner. It
        // shows only while the tag plays its sound (SoundPlaying) and never when isSelected is false.
        if (soundData is SoundPlaying && isSelected != false) {
            // Badge sizes grow with the view type and are passed as the animation bound; the
            // overlay's own modifier is left at its default, so it sits at the parent Box's
            // top-start.
            val playingImageSize = when (soundPlayingViewType) {
                SoundPlayingViewType.SMALL -> 24.dp
                SoundPlayingViewType.MEDIUM -> 28.dp
                SoundPlayingViewType.BIG -> 32.dp
            }
            SoundPlayingOverlay(
                size = playingImageSize,
            )
        }
    }
}

@Composable
internal fun LostSoundPlayingView() {
    UiKitTheme {
        SoundPlayingView(
            avatarUri = null,
            soundData = SoundTransitionState(false),
            isLost = true,
            soundPlayingViewType = SoundPlayingViewType.SMALL,
        )
    }
}

@Composable
internal fun UnselectedSoundPlayingView() {
    UiKitTheme {
        SoundPlayingView(
            avatarUri = null,
            soundData = SoundTransitionState(false),
            isLost = true,
            soundPlayingViewType = SoundPlayingViewType.SMALL,
            isSelected = false,
        )
    }
}

@Composable
private fun SoundPlayingViewPreview(soundData: SoundData) {
    UiKitTheme {
        Column(
            modifier = Modifier
                .background(color = LocalUiKitColors.current.border),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            SoundPlayingView(
                avatarUri = null,
                soundData = soundData,
                isLost = false,
                soundPlayingViewType = SoundPlayingViewType.BIG,
                isSelected = true,
            )
            SoundPlayingView(
                avatarUri = null,
                soundData = soundData,
                isLost = false,
                soundPlayingViewType = SoundPlayingViewType.MEDIUM,
                isSelected = true,
            )
            SoundPlayingView(
                avatarUri = null,
                soundData = soundData,
                isLost = false,
                soundPlayingViewType = SoundPlayingViewType.SMALL,
                isSelected = true,
            )
        }
    }
}
