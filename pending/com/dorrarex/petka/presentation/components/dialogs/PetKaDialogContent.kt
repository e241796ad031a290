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
import com.dorrarex.petka.presentation.components.PetKaButton
import com.dorrarex.petka.presentation.components.PetKaText
import app.core.petKaColors
import app.core.petKaTypography

/**
 * Holds one dialog's settings and draws it when invoked as a composable.
 */
internal class PetKaDialogContent(
    private val dialogGravity: Int,
    private val dimAmount: Float,
    private val topContent: (@Composable ColumnScope.() -> Unit)?,
    private val title: CharSequence,
    private val titleTextAlignment: TextAlign,
    private val subTitle: CharSequence?,
    private val subTitleTextAlignment: TextAlign,
    private val dismissButtonText: CharSequence?,
    private val confirmButtonText: CharSequence?,
    private val onDismissButtonClick: () -> Unit,
    private val onConfirm: (() -> Unit)?,
    private val testTag: String?,
) {

    @Composable
    operator fun invoke() {
        // The dialog host window is reached through the parent of the composed view
        val dialogWindowProvider = LocalView.current.parent as? DialogWindowProvider
        // The safe calls make gravity and dim a no-op when the view is not hosted in a dialog
        // window. Both are reapplied on every recomposition of invoke.
        dialogWindowProvider?.window?.setGravity(dialogGravity)
        dialogWindowProvider?.window?.setDimAmount(dimAmount)

        // Padding comes before clip so the 24dp side margin stays outside the card, and clip comes
        // before background so the surface colour follows the corners. The Int overload of
        // RoundedCornerShape takes a percentage, so 16 means 16% of the shorter side, not 16dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .clip(RoundedCornerShape(16))
                .background(petKaColors().surface)
                .then(if (testTag != null) Modifier.testTag(testTag) else Modifier),
        ) {
            // The 24dp top gap appears only with topContent; otherwise the title block's own
            // padding starts the card.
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

            Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                PetKaText(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    color = petKaColors().textPrimary,
                    textAlign = titleTextAlignment,
                    style = petKaTypography().title,
                )

                if (subTitle != null) {
                    PetKaText(
                        text = subTitle,
                        modifier = Modifier.fillMaxWidth(),
                        color = petKaColors().textSecondary,
                        textAlign = subTitleTextAlignment,
                        style = petKaTypography().body,
                    )
                }
            }

            // The button row is left out only when both button texts are null.
            if (dismissButtonText != null || confirmButtonText != null) {
                Row(
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    if (dismissButtonText != null) {
                        PetKaButton(
                            text = dismissButtonText,
                            onClick = onDismissButtonClick,
                            modifier = Modifier.testTag("Common_dialogDismissButton"),
                        )
                    }

                    // The confirm button needs both a text and a callback; a text without
                    // onConfirm shows no confirm button.
                    if (confirmButtonText != null && onConfirm != null) {
                        PetKaButton(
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
