/*
 * Shows a dialog card and adjusts the window that hosts it. On every composition it finds the
 * dialog window through the parent of the composed view, then sets that window's gravity and dim
 * amount. The card is a rounded column with three parts in order: optional caller-supplied top
 * content, the title and optional subtitle, and an optional row of text buttons. Buttons appear
 * only when their texts, and for confirm also a callback, are given.
 */
package com.dorrarex.petka.presentation.components.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogWindowProvider
import com.dorrarex.petka.presentation.components.PetKaTextButton
import com.dorrarex.petka.presentation.components.SpannedText
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/**
 * One dialog's card, drawn in the dialog's window.
 */
@Composable
internal fun PetKaDialogContent(
    dialogGravity: Int,
    dimAmount: Float,
    topContent: (@Composable ColumnScope.() -> Unit)?,
    title: CharSequence,
    titleMaxLines: Int,
    subTitle: CharSequence?,
    subTitleMaxLines: Int,
    dismissButtonText: CharSequence?,
    confirmButtonText: CharSequence?,
    onDismissButtonClick: () -> Unit,
    onConfirm: (() -> Unit)?,
    testTag: String?,
    titleTextAlignment: TextAlign = TextAlign.Start,
    subTitleTextAlignment: TextAlign = TextAlign.Start,
) {
    run {
        // The dialog host window is reached through the parent of the composed view
        val dialogWindowProvider = LocalView.current.parent as? DialogWindowProvider
        // If the parent is not a DialogWindowProvider, the as? cast yields null and both calls are
        // skipped. The card still draws, but the window keeps its own gravity and dim.
        dialogWindowProvider?.window?.setGravity(dialogGravity)
        dialogWindowProvider?.window?.setDimAmount(dimAmount)

        // Order matters here. Padding comes before clip, so the 24dp side margin stays outside the
        // rounded shape. Clip comes before background, so the fill follows the corners. The Int
        // argument makes the corners 16 percent of the shorter side. A null testTag adds a plain
        // Modifier, which changes nothing.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .clip(RoundedCornerShape(16))
                .background(UiKitTheme.colors.dialogBackground)
                .then(if (testTag != null) Modifier.testTag(testTag) else Modifier),
        ) {
            // The top content gets 24dp of top padding and is centered horizontally. Without it,
            // the text column's own 24dp padding keeps the title off the card's top edge.
            if (topContent != null) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    topContent()
                }
            }

            // This column has 24dp padding on all sides and an 8dp gap between the title and
            // subtitle. With no subtitle, only the title sits inside the padding.
            Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                SpannedText(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    color = UiKitTheme.colors.textPrimary,
                    textAlign = titleTextAlignment,
                    maxLines = titleMaxLines,
                    style = UiKitTheme.typography.headLineS,
                )

                if (subTitle != null) {
                    SpannedText(
                        text = subTitle,
                        modifier = Modifier.fillMaxWidth(),
                        color = UiKitTheme.colors.textSecondary,
                        textAlign = subTitleTextAlignment,
                        maxLines = subTitleMaxLines,
                        style = UiKitTheme.typography.bodyMRegular,
                    )
                }
            }

            // The row is right-aligned and is drawn only if at least one button text is non-null.
            // With both texts null, the card ends after the text column.
            if (dismissButtonText != null || confirmButtonText != null) {
                Row(
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    if (dismissButtonText != null) {
                        PetKaTextButton(
                            text = dismissButtonText,
                            onClick = onDismissButtonClick,
                            modifier = Modifier.testTag("Common_dialogDismissButton"),
                        )
                    }

                    // The confirm button needs both its text and onConfirm. For example, with
                    // dismiss "Cancel", confirm "OK" and onConfirm null, the row shows only
                    // Cancel.
                    if (confirmButtonText != null && onConfirm != null) {
                        PetKaTextButton(
                            text = confirmButtonText,
                            onClick = { onConfirm.invoke() },
                            modifier = Modifier.testTag("Common_dialogConfirmButton"),
                        )
                    }
                }
            }
        }
    }
}
