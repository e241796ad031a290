/*
 * Renders a tag sound control as a Material 3 button in one of two layouts, picked by
 * SoundButtonType. SoundButton chooses the container color, enabled state, corner radius and
 * padding from the layout and the SoundData. It then hands the same data to BigSoundButtonContent
 * or SmallSoundButtonContent for the icon and label. Every state check tests isCallToKtag before
 * the data's type, so that result decides the look whatever type the data has.
 */
package com.dorrarex.petka.presentation.main_screen.atoms.sound_button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.core.SoundData
import app.core.SoundDataReady
import app.core.SoundPlaying
import app.core.isCallToKtag
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.Image
import com.dorrarex.platform.components.bletags.localsearch.api.domain.SoundDataUnavailable
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography

@Composable
fun SoundButton(
    data: SoundData,
    onClick: () -> Unit,
    soundButtonType: SoundButtonType,
    modifier: Modifier = Modifier,
) {
    // The Small layout gives unavailable data the disabled container color and every other state
    // the accent background.
    val buttonColor = when (soundButtonType) {
        SoundButtonType.Small -> when (data) {
            is SoundDataUnavailable -> LocalUiKitColors.current.disabledContainer
            else -> LocalUiKitColors.current.backgroundAccent
        }

        // Branch order matters here: data for which isCallToKtag holds gets the disabled color
        // even when it is also SoundDataReady or SoundPlaying. Only playing data with no call in
        // progress gets the danger color.
        SoundButtonType.Big -> when {
            data.isCallToKtag() -> LocalUiKitColors
                .current.disabledContainer

            data is SoundDataReady -> LocalUiKitColors
                .current.disabledContainer

            data is SoundPlaying -> LocalUiKitColors.current.danger

            data == SoundDataUnavailable -> LocalUiKitColors
                .current.disabledContainer

            else -> throw NoWhenBranchMatchedException()
        }
    }
    // The button is disabled while isCallToKtag holds or the data is SoundDataUnavailable.
    // disabledContainerColor is set to buttonColor, so a disabled button keeps the color chosen
    // above instead of the Material default.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = data != SoundDataUnavailable && !data.isCallToKtag(),
        shape = RoundedCornerShape(
            when (soundButtonType) {
                SoundButtonType.Small -> 12.dp
                SoundButtonType.Big -> 16.dp
            }
        ),
        colors = ButtonDefaults.buttonColors(
            containerColor = buttonColor,
            contentColor = LocalUiKitColors.current.onPrimary,
            disabledContainerColor = buttonColor
        ),
        contentPadding = when (soundButtonType) {
            SoundButtonType.Small -> PaddingValues(0.dp)
            SoundButtonType.Big -> PaddingValues(horizontal = 16.dp, vertical = 20.dp)
        }
    ) {
        // Both content composables get the same data, so their state checks must stay in step with
        // the color and enabled rules above.
        when (soundButtonType) {
            SoundButtonType.Small -> SmallSoundButtonContent(data)
            SoundButtonType.Big -> BigSoundButtonContent(data)
        }
    }
}

@Composable
fun RowScope.BigSoundButtonContent(data: SoundData, modifier: Modifier = Modifier) {
    // The label follows the same precedence as the colors. For example, SoundPlaying with
    // isCallToKtag false gives the stop-ringing text, while the same data during a call gives the
    // ringing text. SoundDataUnavailable throws here, so callers may pass it only to the Small
    // layout.
    val textId = when {
        data.isCallToKtag() -> {
            R.string.main_screen_sound_ringing
        }

        data is SoundDataReady -> {
            R.string.main_screen_sound_ring_the_tag
        }

        data is SoundPlaying -> {
            R.string.main_screen_sound_stop_ringing
        }

        data is SoundDataUnavailable -> {
            throw IllegalStateException("Unexpected sound state for big sound button")
        }

        else -> {
            throw NoWhenBranchMatchedException()
        }
    }
    // Filling the width and aligning to the top of the button's row stacks the icon and label at
    // the top left, 8 dp apart.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .align(Alignment.Top),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The icon order matches the label order above, so the spinner shows for any in-progress
        // data even if it is also SoundDataReady or SoundPlaying.
        if (data.isCallToKtag()) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = LocalUiKitColors.current.iconPrimary,
                strokeWidth = 2.dp,
            )
        } else if (data is SoundDataReady) {
            Image(
                painter = painterResource(id = R.drawable.icv_sound)
            )
        } else if (data is SoundPlaying) {
            Image(
                painter = painterResource(id = R.drawable.icv_sound_off)
            )
        } else if (data == SoundDataUnavailable) {
            throw IllegalStateException("Unexpected sound state for big sound button")
        } else {
            // No icon for any other state
        }
        // minLines of 2 keeps the button at least two text lines tall, even for a label that fits
        // on one line.
        Text(
            text = stringResource(id = textId),
            color = LocalUiKitColors.current.textPrimary,
            minLines = 2,
            style = LocalUiKitTypography.current.bodyMSemiBold
        )
    }
}

@Composable
fun SmallSoundButtonContent(data: SoundData, modifier: Modifier = Modifier) {
    // Together with the zero content padding set for Small, the fixed 52 dp height sets the
    // button's height whether the spinner or the label is shown.
    Box(modifier = modifier.height(52.dp), contentAlignment = Alignment.Center) {
        if (data.isCallToKtag()) {
            CircularProgressIndicator(
                modifier = Modifier.size(size = 20.dp),
                color = LocalUiKitColors.current.iconAccent,
                strokeWidth = 2.dp
            )
        } else {
            // The tags' states are the ready, playing and unavailable ones; any other gets the ring label.
            val textId: Int = when (data) {
                is SoundDataReady -> R.string.main_screen_sound_ring_the_tag
                is SoundDataUnavailable -> R.string.main_screen_sound_ring_the_tag
                is SoundPlaying -> R.string.main_screen_sound_stop_ringing
                else -> R.string.main_screen_sound_ring_the_tag
            }
            // Only unavailable data gets the disabled text color, which matches the disabled
            // container color chosen for the Small layout.
            val textColor = when (data) {
                is SoundDataUnavailable -> LocalUiKitColors.current.textDisabled
                else -> LocalUiKitColors.current.primary
            }
            Text(
                text = stringResource(id = textId),
                color = textColor,
                style = LocalUiKitTypography.current.captionSemiBold
            )
        }
    }
}
