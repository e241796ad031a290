/*
 * Shows the activation error UI for an ErrorActivationComponent. The entry composable reads the
 * component's current dialog state and picks one of three views: an alert with up to three
 * buttons, a bottom sheet about a wrong device clock, or a message alert with only a close button.
 * Each view sends user input back through the component's onDismiss and onAction callbacks, which
 * it reaches by casting the component to DefaultErrorActivationComponent. The bottom sheet builds
 * its message from a formatted timestamp and a clickable, underlined link set into the text.
 * Previews at the end show each view with sample strings.
 */
package com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog.activation.error

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dorrarex.platform.components.myk.auth.activation.autoactivation.component.DefaultErrorActivationComponent
import com.dorrarex.platform.components.myk.auth.common.LocalMykStrings
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import com.dorrarex.platform.components.uikit.compose.widgets.AlertDialog
import com.dorrarex.platform.components.uikit.compose.widgets.KBottomSheet
import com.dorrarex.platform.components.uikit.compose.widgets.PrimaryButton
import com.dorrarex.platform.components.uikit.compose.widgets.SecondaryButton
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format.FormatStringsInDatetimeFormats
import kotlinx.datetime.format.byUnicodePattern
import app.core.ErrorActivationActions
import app.core.ErrorActivationButton
import app.core.ErrorActivationComponent

/**
 * The opt-in is required by byUnicodePattern below. The function re-reads component.dialog on each
 * composition, so the view follows whatever state the component currently exposes.
 */
@OptIn(FormatStringsInDatetimeFormats::class)
@Composable
internal fun ErrorActivationDialogContent(
    component: ErrorActivationComponent,
) {
    // Outside taps go to onDismiss. Button presses go to onAction with the action carried by the
    // pressed button or chosen here.
    when (val dialog = component.dialog) {
        is ErrorActivationDialog.Alert ->
            AutoActivateAlertDialog(
                title = dialog.title,
                message = dialog.message,
                onDismissRequest = { (component as DefaultErrorActivationComponent).onDismiss.invoke() },
                onAction = { (component as DefaultErrorActivationComponent).onAction.invoke(it) },
                actions = dialog.actions,
            )

        is ErrorActivationDialog.IncorrectTime -> {
            // Caching the formatter under remember with the pattern as key means it is rebuilt
            // only when the pattern string changes, not on every recomposition.
            val timeFormatStr = dialog.timeFormat
            val formatter =
                remember(timeFormatStr) {
                    LocalDateTime.Format { byUnicodePattern(timeFormatStr) }
                }
            // String.format fills the message's first placeholder with the formatted time.
            // TextLink then searches the result for a literal "%s". A link therefore appears only
            // if that text is still present after formatting, for example from "%%s" in the
            // message.
            IncorrectTimeBottomSheetDialog(
                title = dialog.title,
                message = dialog.message.format(formatter.format(dialog.time)),
                textLink = dialog.textLink,
                onDismissRequest = { (component as DefaultErrorActivationComponent).onDismiss.invoke() },
                onAction = { (component as DefaultErrorActivationComponent).onAction.invoke(it) },
            )
        }

        is ErrorActivationDialog.ActivateLater ->
            ActivateLaterDialog(
                message = dialog.message,
                onDismissRequest = { (component as DefaultErrorActivationComponent).onDismiss.invoke() },
                onDismiss = {
                    (component as DefaultErrorActivationComponent).onAction.invoke(ErrorActivationAction.Close)
                },
            )

        // With no dialog state, nothing is drawn.
        null -> Unit
    }
}

/**
 * The negative button is typed as non-null, so it is always passed. The positive and neutral
 * buttons may be absent, and then their titles are passed as null.
 */
@Composable
private fun AutoActivateAlertDialog(
    title: String,
    message: String,
    onDismissRequest: () -> Unit,
    onAction: (ErrorActivationAction) -> Unit,
    actions: ErrorActivationActions,
) {
    // The buttons are read once into locals, so each click lambda calls the same button objects
    // whose titles were shown.
    val positiveButton = actions.positiveButton
    val negativeButton = actions.negativeButton
    val neuralButton = actions.neutralButton
    AlertDialog(
        title = title,
        message = message,
        positiveButton = positiveButton?.title,
        onPositiveAction = { onAction(positiveButton!!.action) },
        negativeButton = negativeButton.title,
        onNegativeAction = { onAction(negativeButton.action) },
        neutralButton = neuralButton?.title,
        onNeutralAction = { onAction(neuralButton!!.action) },
        onDismissRequest = onDismissRequest,
    )
}

/**
 * Two close paths are kept apart here. Dismissing from outside calls onDismissRequest, while the
 * single close button calls onDismiss, which the caller maps to the Close action.
 */
@Composable
private fun ActivateLaterDialog(
    message: String,
    onDismissRequest: () -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        title = null,
        message = message,
        positiveButton = null,
        onPositiveAction = {},
        negativeButton = stringResource(LocalMykStrings.current.closeButton),
        onNegativeAction = { onDismiss() },
        neutralButton = null,
        onNeutralAction = {},
        onDismissRequest = onDismissRequest,
    )
}

/**
 * The layout runs top to bottom: a centered title, the message with its inline link, a full-width
 * retry button, then a full-width close button.
 */
@Composable
private fun IncorrectTimeBottomSheetDialog(
    title: String,
    message: String,
    textLink: ErrorActivationButton?,
    onDismissRequest: () -> Unit,
    onAction: (ErrorActivationAction) -> Unit,
) {
    KBottomSheet(
        onDismissRequest = onDismissRequest,
    ) {
        Column(
            modifier = Modifier.padding(start = 24.dp, top = 32.dp, end = 24.dp, bottom = 24.dp),
        ) {
            Text(
                text = title,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = UiKitTheme.typography.h2,
            )
            // Taps on the link forward the link button's own action, which is whatever the dialog
            // state supplied, not a fixed Retry or Close.
            TextLink(
                text = message,
                textLink = textLink,
                onAction = { onAction(it) },
                modifier = Modifier.padding(top = 16.dp),
            )
            // Retry and Close send fixed actions whatever textLink holds.
            PrimaryButton(
                text = stringResource(LocalMykStrings.current.retryButton),
                onClick = { onAction(ErrorActivationAction.Retry) },
                modifier =
                    Modifier
                        .padding(top = 24.dp)
                        .fillMaxWidth(),
            )
            SecondaryButton(
                text = stringResource(LocalMykStrings.current.closeButton),
                onClick = { onAction(ErrorActivationAction.Close) },
                modifier =
                    Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth(),
            )
        }
    }
}

/**
 * For "Your device time seems to be wrong. %s and try again." the mask is found at index 36. The
 * first 36 characters are kept, "Change the date" is appended underlined, and the text resumes at
 * index 38 with " and try again.".
 */
@Composable
private fun TextLink(
    text: String,
    textLink: ErrorActivationButton?,
    onAction: (ErrorActivationAction) -> Unit,
    modifier: Modifier = Modifier,
    linkMask: String = "%s",
) {
    // The mask inside the text is replaced by the underlined link title.
    val linkStart = text.indexOf(linkMask)
    val annotatedText =
        buildAnnotatedString {
            // Plain text is shown when there is no link or the mask is missing. Only the first
            // occurrence of the mask is replaced, and any later ones stay as literal text.
            if (textLink == null || linkStart < 0) {
                append(text)
            } else {
                append(text.substring(0, linkStart))
                withStyle(style = SpanStyle(textDecoration = TextDecoration.Underline)) {
                    append(textLink.title)
                }
                append(text.substring(linkStart + linkMask.length))
            }
        }
    // The clickable modifier covers the whole Text, not just the underlined span, so a tap
    // anywhere on the message fires the link action. With no link, a tap does nothing.
    Text(
        text = annotatedText,
        modifier =
            modifier.clickable {
                if (textLink != null) {
                    onAction(textLink.action)
                }
            },
    )
}

/**
 * Shows the alert with only the mandatory negative button.
 */
@Preview
@Composable
private fun RetryDialogPreviewPhonePreview() {
    UiKitTheme {
        AutoActivateAlertDialog(
            title = "Activation failed",
            message = "Check your internet connection and try again.",
            onDismissRequest = {},
            onAction = {},
            actions =
                ErrorActivationActions(
                    positiveButton = null,
                    negativeButton = ErrorActivationButton(title = "Try again", action = ErrorActivationAction.Retry),
                    neutralButton = null,
                ),
        )
    }
}

/**
 * Shows the alert with positive and negative buttons.
 */
@Preview
@Composable
private fun RetryOrCloseDialogPreviewPhonePreview() {
    UiKitTheme {
        AutoActivateAlertDialog(
            title = "Activation failed",
            message = "Check your internet connection and try again.",
            onDismissRequest = {},
            onAction = {},
            actions =
                ErrorActivationActions(
                    positiveButton = ErrorActivationButton(title = "Try again", action = ErrorActivationAction.Retry),
                    negativeButton = ErrorActivationButton(title = "Close", action = ErrorActivationAction.Close),
                    neutralButton = null,
                ),
        )
    }
}

/**
 * Shows the alert with all three buttons. The neutral button here carries the Close action.
 */
@Preview
@Composable
private fun RetryOrCloseOrTechSupportDialogPreviewPhonePreview() {
    UiKitTheme {
        AutoActivateAlertDialog(
            title = "Activation failed",
            message = "Check your internet connection and try again.",
            onDismissRequest = {},
            onAction = {},
            actions =
                ErrorActivationActions(
                    positiveButton = ErrorActivationButton(title = "Try again", action = ErrorActivationAction.Retry),
                    negativeButton = ErrorActivationButton(title = "Close", action = ErrorActivationAction.Close),
                    neutralButton = ErrorActivationButton(title = "Technical support", action = ErrorActivationAction.Close),
                ),
        )
    }
}

/**
 * No format step runs here, so the "%s" in the sample message reaches TextLink unchanged and is
 * replaced by the link.
 */
@Preview
@Composable
private fun IncorrectTimeBottomSheetDialogPreview() {
    UiKitTheme {
        IncorrectTimeBottomSheetDialog(
            title = "Incorrect date and time",
            message = "Your device time seems to be wrong. %s and try again.",
            textLink = ErrorActivationButton(title = "Change the date", action = ErrorActivationAction.Close),
            onDismissRequest = {},
            onAction = {},
        )
    }
}

/**
 * Shows the close-only message dialog.
 */
@Preview
@Composable
private fun ActivateLaterDialogPreviewPhonePreview() {
    UiKitTheme {
        ActivateLaterDialog(
            message = "You can activate the app later.",
            onDismissRequest = {},
            onDismiss = {},
        )
    }
}
