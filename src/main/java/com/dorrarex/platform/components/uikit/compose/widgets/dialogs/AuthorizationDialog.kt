/*
 * Shows a full-width modal card whose body depends on the runtime type of the given TitledResult.
 * A ProgressResult shows a spinner, or the caller's content in its place, plus a title and
 * subtitle. A SuccessResult shows a tick icon, a title and an optional subtitle. Any other subtype
 * gives an empty padded card. Back presses and outside taps do not close the dialog, so callers
 * hide it by no longer composing it.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.core.ProgressResult
import app.core.DialogSuccessResult as SuccessResult
import app.core.TitledResult
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import com.dorrarex.uikit2.R

/**
 * The optional content slot is used only in the progress branch, where it takes the spinner's
 * place; the success branch ignores it.
 */
@Composable
internal fun AuthorizationDialog(
    authDialogType: TitledResult,
    onDismissRequest: () -> Unit,
    content: @Composable (() -> Unit)? = null
) {
    // With usePlatformDefaultWidth off, the card spans the window width minus 24dp on each side.
    // With both dismiss flags off, neither a back press nor an outside tap calls onDismissRequest.
    Dialog(
        onDismissRequest = { onDismissRequest() },
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = LocalUiKitColors.current.dialogBackground)
        ) {
            // The test tags here and below are plain literal strings, so any UI test that finds
            // these nodes must use the same text.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp)
                    .testTag("authorization_dialog_object"),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Matching is by type, so a new TitledResult subtype needs its own branch here, or
                // it falls into the empty else and shows a blank card.
                when (authDialogType) {
                    is ProgressResult -> {
                        // Because content is a parameter, the null check narrows it to non-null
                        // for the call below.
                        if (content != null) {
                            content.invoke()
                        } else {
                            CircularProgressIndicator(modifier = Modifier.size(64.dp))
                        }
                        // The title and subtitle are string resource ids passed to stringResource,
                        // which resolves them in the current configuration.
                        Text(
                            modifier = Modifier
                                .padding(top = 24.dp)
                                .testTag("sing_in_progress"),
                            text = stringResource(authDialogType.title),
                            textAlign = TextAlign.Center,
                            style = LocalUiKitTypography.current.headLineS
                        )
                        // Here the subtitle goes straight to stringResource, so progress results
                        // must always supply one, unlike success results.
                        Text(
                            modifier = Modifier.padding(top = 8.dp),
                            color = LocalUiKitColors.current.textSecondary,
                            text = stringResource(authDialogType.subtitle),
                            textAlign = TextAlign.Center,
                            style = LocalUiKitTypography.current.footNoteRegular
                        )
                    }

                    is SuccessResult -> {
                        // A null contentDescription means accessibility services skip the icon, so
                        // the title text alone carries the success state.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_tick_64dp),
                            modifier = Modifier
                                .size(64.dp)
                                .testTag("sing_in_success_icon"),
                            tint = LocalUiKitColors.current.iconAccent,
                            contentDescription = null
                        )

                        Text(
                            modifier = Modifier.padding(top = 24.dp),
                            text = stringResource(authDialogType.title),
                            textAlign = TextAlign.Center,
                            style = LocalUiKitTypography.current.headLineS
                        )

                        // The subtitle is optional for a successful result
                        val subtitle = authDialogType.subtitle
                        // Copying the subtitle into a local val lets this null check narrow its
                        // type before it reaches stringResource.
                        if (subtitle != null) {
                            Text(
                                modifier = Modifier.padding(top = 8.dp),
                                color = LocalUiKitColors.current.textSecondary,
                                text = stringResource(subtitle),
                                textAlign = TextAlign.Center,
                                style = LocalUiKitTypography.current.footNoteRegular
                            )
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}

/**
 * This preview and the one below render only a themed spinner, not AuthorizationDialog, so they do
 * not show either branch's layout.
 */
@Preview
@Composable
private fun ProgressDialogPreview() {
    UiKitTheme {
        CircularProgressIndicator()
    }
}

@Preview
@Composable
private fun ResultDialogPreview() {
    UiKitTheme {
        CircularProgressIndicator()
    }
}
