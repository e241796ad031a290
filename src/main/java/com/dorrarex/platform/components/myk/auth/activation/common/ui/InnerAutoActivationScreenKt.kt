/*
 * Shows an activation waiting screen: a centered progress spinner above a title, in a column whose
 * width adapts to the space available. InnerAutoActivationScreen takes only the title text and an
 * optional modifier, and three preview functions render it inside UiKitTheme with a fixed title.
 */
package com.dorrarex.platform.components.myk.auth.activation.common.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/**
 * The caller's modifier goes on the outer box, so the caller controls its size and placement; the
 * two test tags let UI tests find the screen and its title.
 */
@Composable
fun InnerAutoActivationScreen(
    title: String,
    modifier: Modifier = Modifier,
) {
    // BoxWithConstraints exposes maxWidth, which the column reads to pick its width fraction:
    // 500dp stays 500dp, while 800dp becomes 560dp before the 16dp padding.
    BoxWithConstraints(
        modifier = modifier.testTag("activating_screen"),
        contentAlignment = Alignment.TopCenter,
    ) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                // Narrow screens use the full width, wider ones 70% of it
                .fillMaxWidth(if (maxWidth < 600.dp) 1.0f else 0.7f)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
        ) {
            // Weights 0.4 and 0.6 give the spinner area and the title area a two-to-three share of
            // the column height.
            Box(
                modifier = Modifier
                    .weight(0.4f, fill = true)
                    .fillMaxSize(),
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                )
            }
            Column(
                modifier = Modifier
                    .weight(0.6f, fill = true)
                    .fillMaxSize(),
            ) {
                // The text style comes from the displayL typography that the surrounding theme
                // provides through LocalUiKitTypography.
                Text(
                    text = title,
                    modifier = Modifier.testTag("activating_text"),
                    style = LocalUiKitTypography.current.displayL,
                )
            }
        }
    }
}

/**
 * All three previews have identical bodies and differ only in name.
 */
@Composable
fun TrialAutoActivationScreenPreviewPhonePreview() {
    UiKitTheme {
        InnerAutoActivationScreen(title = "Activating...")
    }
}

@Composable
fun TrialAutoActivationScreenPreviewTabletPortPreview() {
    UiKitTheme {
        InnerAutoActivationScreen(title = "Activating...")
    }
}

@Composable
fun TrialAutoActivationScreenPreviewTabletLandPreview() {
    UiKitTheme {
        InnerAutoActivationScreen(title = "Activating...")
    }
}
