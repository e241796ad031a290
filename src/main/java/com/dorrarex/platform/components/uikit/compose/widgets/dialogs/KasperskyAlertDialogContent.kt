package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.window.DialogProperties
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/**
 * The kit's alert dialog. Only the negative button is required; a null positiveButton leaves it
 * out, and the neutral button shows only beside a positive one. title and message may be plain
 * Strings or AnnotatedStrings.
 */
@Composable
fun KasperskyAlertDialog(
    title: CharSequence? = null,
    message: CharSequence? = null,
    positiveButton: String? = null,
    neutralButton: String? = null,
    icon: Int? = null,
    negativeButton: String,
    onDismissRequest: Function0<Unit>,
    onPositiveButtonClicked: Function0<Unit>,
    onNegativeButtonClicked: Function0<Unit>,
    onNeutralButtonClicked: Function0<Unit> = {},
    properties: DialogProperties = DialogProperties(),
) {
    AlertDialog(
        onDismissRequest = { onDismissRequest() },
        confirmButton = {
            ButtonsContent(positiveButton, neutralButton, onNeutralButtonClicked, onPositiveButtonClicked, onNegativeButtonClicked, negativeButton)
        },
        icon = { IconContent(icon) },
        title = title?.let { { if (it is AnnotatedString) AlertTitleAnnotated(it) else AlertTitleString(it) } },
        text = message?.let { { if (it is AnnotatedString) MessageAnnotated(it) else MessageString(it) } },
        containerColor = UiKitTheme.colors.dialogBackground,
        properties = properties,
    )
}
