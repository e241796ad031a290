/*
 * Shows a full-screen error prompt as a bottom sheet holding a fixed illustration, a centered
 * title and subtitle, and a confirm button. Both public overloads hand their texts and flags to
 * one private sheet builder. One overload takes the texts directly; the other reads them from an
 * ErrorDialogType. The builder reads LocalInitialBottomSheetHidden to choose the sheet's starting
 * state, adds an optional close icon and then renders DialogContent. Closability decides whether
 * the close icon is drawn, while draggability fills the sheet's BottomSheetProperties.
 */
package com.dorrarex.petka.presentation.main_screen.atoms.error_dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.PetKaImage
import com.dorrarex.petka.presentation.components.bottom_sheet.PetKaBottomSheetDialog
import com.dorrarex.petka.presentation.components.bottom_sheet.PetKaBottomSheetValue
import com.dorrarex.petka.presentation.components.bottom_sheet.rememberPetKaBottomSheetState
import com.dorrarex.platform.components.uikit.compose.widgets.PrimaryButton
import app.core.BottomSheetProperties
import app.core.ErrorDialogType
import app.core.PetKaTheme

// When true, the error dialog's bottom sheet starts hidden instead of fully displayed.
val LocalInitialBottomSheetHidden: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }

@Composable
private fun FullScreenDialogBottomSheet(
    titleText: String,
    subtitleText: String,
    buttonText: String,
    isClosable: Boolean,
    onConfirm: () -> Unit,
    isDraggable: Boolean,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
) {
    // The sheet starts hidden only when LocalInitialBottomSheetHidden is provided as true.
    // Otherwise it opens fully displayed.
    val sheetState = rememberPetKaBottomSheetState(
        if (LocalInitialBottomSheetHidden.current) PetKaBottomSheetValue.HIDDEN else PetKaBottomSheetValue.FULLY_DISPLAYED
    )
    // The caller's modifier comes first and is then extended with fillMaxSize and 16dp top
    // padding. isDraggable fills both BottomSheetProperties arguments, so this builder cannot set
    // them apart.
    PetKaBottomSheetDialog(
        onDismiss,
        modifier.fillMaxSize().padding(top = 16.dp),
        sheetState,
        properties = BottomSheetProperties(isDraggable, isDraggable),
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 24.dp),
    ) {
        // When isClosable is false no close icon is drawn, but onDismiss is still passed to the
        // sheet itself.
        if (isClosable) {
            // The close icon calls the same onDismiss that the sheet itself receives, so both ways
            // of closing behave alike.
            IconButton(onClick = onDismiss) {
                // A null contentDescription means accessibility services read no label for this
                // icon.
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
        // No modifier is passed here, so the Column in DialogContent uses the default Modifier.
        DialogContent(titleText, subtitleText, buttonText, onConfirm)
    }
}

/**
 * Overload for caller-supplied texts. The confirm label falls back to the "try again" string
 * resource.
 */
@Composable
fun FullScreenErrorDialog(
    titleText: String,
    subtitleText: String,
    onConfirm: () -> Unit,
    isClosable: Boolean,
    modifier: Modifier = Modifier,
    confirmText: String = stringResource(R.string.error_dialog_try_again),
    onDismiss: () -> Unit = {},
    isDraggable: Boolean = isClosable,
) {
    // isDraggable defaults to isClosable. For example, isClosable = false with no isDraggable
    // gives no close icon and BottomSheetProperties(false, false).
    FullScreenDialogBottomSheet(
        titleText = titleText,
        subtitleText = subtitleText,
        buttonText = confirmText,
        isClosable = isClosable,
        onConfirm = onConfirm,
        isDraggable = isDraggable,
        modifier = modifier,
        onDismiss = onDismiss,
    )
}

/**
 * Overload that takes the title, subtitle and button text from the ErrorDialogType.
 */
@Composable
fun FullScreenErrorDialog(
    errorDialogType: ErrorDialogType,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
    isClosable: Boolean = errorDialogType.isClosable,
    onDismiss: () -> Unit = {},
) {
    // The isClosable argument here only sets draggability. Whether the close icon shows always
    // comes from errorDialogType.isClosable.
    FullScreenDialogBottomSheet(
        titleText = errorDialogType.title(),
        subtitleText = errorDialogType.subtitle(),
        buttonText = errorDialogType.buttonText(),
        isClosable = errorDialogType.isClosable,
        onConfirm = onConfirm,
        isDraggable = isClosable,
        modifier = modifier,
        onDismiss = onDismiss,
    )
}

/**
 * Emits the Column and the button one after another into the caller's layout scope. The modifier
 * parameter reaches only the Column.
 */
@Composable
private fun DialogContent(
    titleText: String,
    subtitleText: String,
    buttonText: String,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The same drawable is shown for every error, whichever overload or ErrorDialogType is
        // used.
        PetKaImage(painter = painterResource(R.drawable.img_error_dialog))
        // 24dp separates the image from the title, while 8dp separates the title from the
        // subtitle, keeping the two texts visually grouped.
        Spacer(Modifier.height(24.dp))
        // The title uses the theme's primary text color and title style, and the subtitle uses the
        // secondary color and body style. Both are center-aligned so wrapped lines stay centered.
        Text(
            text = titleText,
            color = PetKaTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = PetKaTheme.typography.title,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = subtitleText,
            color = PetKaTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = PetKaTheme.typography.body,
        )
    }
    // The button sits outside the Column, so the Column's centering does not apply to it.
    PrimaryButton(
        text = buttonText,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .testTag("Common_dialogRetryButton"),
        onClick = onConfirm,
    )
}
