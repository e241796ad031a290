/*
 * Draws the ring button's label area from the current sound state. While a call to the tag is in
 * progress, it shows a small spinner; otherwise it shows start or stop text.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.core.SoundData
import app.core.SoundDataReady as SoundDataIdle
import app.core.SoundPlaying as SoundDataPlaying
import app.core.isCallToKtag
import com.dorrarex.platform.components.ble_tags.local_search.impl.R
import com.dorrarex.platform.components.bletags.localsearch.api.domain.SoundDataUnavailable
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography

/**
 * Reads soundDataDelegate.value in several places, so any change to the sound state recomposes
 * this content.
 */
@Composable
internal fun OwnerButtonContent(
  soundDataDelegate: State<SoundData>
) {
  // The fixed 52dp height keeps the button the same size when the spinner replaces the text.
  Box(
    modifier = Modifier
      .height(52.dp),
    contentAlignment = Alignment.Center
  ) {
    when {
      // This check comes first, so it takes precedence over the playing and unavailable cases
      // below.
      soundDataDelegate.value.isCallToKtag() -> {
        CircularProgressIndicator(
          modifier = Modifier.size(20.dp),
          strokeWidth = 2.dp,
          color = LocalUiKitColors.current.progressIndicator
        )
      }
      else -> {
        // Playing shows the stop label and any other state shows start; unavailable only switches
        // the color to disabled.
        Text(
          text = stringResource(
            when (soundDataDelegate.value) {
              is SoundDataPlaying -> R.string.hnc_ring_stop_button
              else -> R.string.hnc_ring_start_button
            }
          ),
          color = when (soundDataDelegate.value) {
            is SoundDataUnavailable -> LocalUiKitColors.current.textDisabled
            else -> LocalUiKitColors.current.contentOnFill
          },
          style = LocalUiKitTypography.current.bodyMSemiBold
        )
      }
    }
  }
}
