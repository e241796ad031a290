/*
 * Draws the story's single-line, full-width action button and forwards clicks to onClickButton.
 * With isTransparentStyle set, the style follows the system theme: filled in light mode, outlined
 * in dark. Otherwise it is always filled.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.stories

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorrarex.platform.components.ui_kit.compose.R

@Composable
internal fun StoriesButton(
    modifier: Modifier = Modifier,
    textButton: String? = null,
    isTransparentStyle: Boolean = true,
    onClickButton: () -> Unit = { }
) {
    Box(
        modifier = modifier.padding(start = 24.dp, end = 24.dp, bottom = 56.dp),
        contentAlignment = Alignment.BottomStart
    ) {
        // Both null and empty labels fall back to the stories_button string resource.
        val text = if (!textButton.isNullOrEmpty()) {
            textButton
        } else {
            stringResource(R.string.stories_button)
        }
        // Truth table: transparent plus light theme gives filled, transparent plus dark gives
        // outlined, and non-transparent always gives filled.
        val isProminentButtonStyle = if (isTransparentStyle) {
            !isSystemInDarkTheme()
        } else {
            true
        }
        if (isProminentButtonStyle) {
            Button(
                onClick = onClickButton,
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // maxLines = 1 cuts off long custom labels rather than growing the button.
                Text(text = text, maxLines = 1)
            }
        } else {
            OutlinedButton(
                onClick = onClickButton,
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                Text(text = text, maxLines = 1)
            }
        }
    }
}
