/*
 * Shows shimmering placeholder blocks laid out like the public pet profile while it loads, with a
 * working back button. The placeholders form a column: an avatar with two bars beside it, a wide
 * card, two side-by-side cards and a tall card. Each block is an Image clipped to a rounded shape,
 * and each gets its own rememberShimmerAnimation call. The screen calls
 * prohibitBottomSheetDismissingOnCurrentScreen before it composes the layout.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.loader

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import app.core.rememberPlaceholderShape
import app.core.rememberShimmerAnimation

import com.dorrarex.petka.presentation.components.Image
import com.dorrarex.petka.presentation.components.navigationBarPadding
import com.dorrarex.petka.presentation.components.image_buttons.BackButton
import com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.root.prohibitBottomSheetDismissingOnCurrentScreen

/**
 * Shimmering placeholder of the public pet profile shown while the profile is loading.
 */
@Composable
internal fun ViewPublicProfileLoaderScreen(
    onBackButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Runs first, on every composition of this screen.
    prohibitBottomSheetDismissingOnCurrentScreen()
    Column(
        modifier = modifier
            .navigationBarPadding()
            .padding(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The back button stays usable during loading and only forwards the click to
        // onBackButtonClick.
        BackButton(
            onClick = { onBackButtonClick() },
        )
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            // The avatar is a 96 dp square clipped by rememberPlaceholderShape rather than a fixed
            // corner radius.
            Image(
                modifier = Modifier
                    .size(96.dp)
                    .clip(rememberPlaceholderShape()),
                shimmerData = rememberShimmerAnimation(),
            )
            // weight(1f) gives this column the rest of the row's width after the 96 dp avatar and
            // the 16 dp gap.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // A 33 by 20 dp chip sits above a full-width 28 dp bar; the row's Bottom alignment
                // lines them up with the avatar's lower edge.
                Image(
                    modifier = Modifier
                        .size(width = 33.dp, height = 20.dp)
                        .clip(RoundedCornerShape(size = 8.dp)),
                    shimmerData = rememberShimmerAnimation(),
                )

                Image(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(28.dp)
                        .clip(RoundedCornerShape(size = 16.dp)),
                    shimmerData = rememberShimmerAnimation(),
                )
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
        // This is a full-width 82 dp card below the header.
        Image(
            modifier = Modifier
                .fillMaxWidth()
                .height(82.dp)
                .clip(RoundedCornerShape(size = 16.dp)),
            shimmerData = rememberShimmerAnimation(),
        )
        Spacer(modifier = Modifier.height(24.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The two cards have equal weight and a 12 dp gap, so each gets half of the remaining
            // width; a 312 dp row gives (312 - 12) / 2 = 150 dp each.
            repeat(2) {
                Image(
                    modifier = Modifier
                        .weight(1f)
                        .height(150.dp)
                        .clip(RoundedCornerShape(size = 16.dp)),
                    shimmerData = rememberShimmerAnimation(),
                )
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
        // The tallest block, 224 dp, closes the column.
        Image(
            modifier = Modifier
                .fillMaxWidth()
                .height(224.dp)
                .clip(RoundedCornerShape(size = 16.dp)),
            shimmerData = rememberShimmerAnimation(),
        )
    }
}
