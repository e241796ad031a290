/*
 * Shared Compose UI for the auth screens: a modal progress dialog that shows a spinner above a
 * centered caption, three previews that place it in fixed-size boxes for tablet portrait, tablet
 * landscape and phone, and a thin wrapper over the Material 3 TopAppBar. Both components take
 * their colors and text style from UiKitTheme, and each preview wraps its content in UiKitTheme.
 */
package com.dorrarex.platform.components.myk.auth.common.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

@Composable
internal fun ProgressDialog(
    loadingText: String,
    onDismissRequest: () -> Unit = {},
) {
    // Keyed on onDismissRequest, so the lambda is rebuilt only when the caller passes a different
    // callback instance, and Dialog keeps a stable reference across recompositions. With the
    // default empty callback, a back press or outside tap does nothing, so the caller must stop
    // composing the dialog to hide it.
    val onDismiss = remember(onDismissRequest) { { onDismissRequest() } }

    // Turning off usePlatformDefaultWidth lets the fillMaxWidth card stretch to the window width
    // minus 24dp on each side, instead of the platform's narrower default dialog width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            colors = CardDefaults.cardColors(
                containerColor = UiKitTheme.Colors.surface,
            ),
            shape = RoundedCornerShape(16.dp),
        ) {
            // The 24dp inner padding and center alignment keep the 40dp spinner and the caption
            // stacked in the middle of the card.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(40.dp),
                )
                // The 24dp top padding separates the caption from the spinner. A long caption
                // wraps within the column and stays centered line by line.
                Text(
                    modifier = Modifier
                        .padding(top = 24.dp),
                    text = loadingText,
                    style = UiKitTheme.Typography.BodyMRegular,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/**
 * The Box sizes are 744 by 1133 dp for portrait and 1133 by 744 dp for landscape. The background
 * color has zero alpha, so the preview background is transparent.
 */
@Preview(
    name = "ProgressDialog Tablet Port",
    locale = "en",
    backgroundColor = 0x00000000,
    group = "Debug",
)
@Composable
@Suppress("FunctionStyle")
internal fun ProgressDialogTabletPortPreview() {
    UiKitTheme {
        Box(
            modifier = Modifier
                .size(
                    width = 744.dp,
                    height = 1133.dp,
                ),
        ) {
            ProgressDialog(loadingText = "Loading")
        }
    }
}

@Preview(
    name = "ProgressDialog Tablet Land",
    locale = "en",
    backgroundColor = 0x00000000,
    group = "Debug",
)
@Composable
@Suppress("FunctionStyle")
internal fun ProgressDialogTabletLandPreview() {
    UiKitTheme {
        Box(
            modifier = Modifier
                .size(
                    width = 1133.dp,
                    height = 744.dp,
                ),
        ) {
            ProgressDialog(loadingText = "Interrupting PIN")
        }
    }
}

@Preview(
    name = "ProgressDialog Phone Preview",
    locale = "en",
    backgroundColor = 0x00000000,
    group = "Debug",
)
@Composable
@Suppress("FunctionStyle")
internal fun ProgressDialogPreviewPhonePreview() {
    UiKitTheme {
        Box(
            modifier = Modifier
                .size(
                    width = 393.dp,
                    height = 757.dp,
                ),
        ) {
            ProgressDialog(loadingText = "Loading")
        }
    }
}

/**
 * The opt-in is needed because the Material 3 TopAppBar and TopAppBarScrollBehavior used here are
 * marked experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Suppress("FunctionName")
internal fun KasperskyTopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    scrollBehavior: TopAppBarScrollBehavior? = null,
) {
    // The testTag is chained after the caller's modifier, so UI tests can find the bar by
    // "top_bar". A null scrollBehavior leaves the bar fixed while content scrolls.
    TopAppBar(
        title = { title() },
        modifier = modifier.testTag("top_bar"),
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = UiKitTheme.Colors.topBar,
        ),
        navigationIcon = { navigationIcon() },
        actions = actions,
        scrollBehavior = scrollBehavior,
    )
}
