package com.dorrarex.petka.presentation.components.dialogs

import android.view.Gravity
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.Image

/**
 * An error: the error picture, title and subtitle, "try again" as the primary button and cancel as
 * the secondary one; description, when given, tags the dialog for tests.
 */
@Composable
fun ErrorDialog(
    errorTitle: String,
    errorSubtitle: String,
    retryButtonText: String,
    cancelButtonText: String,
    onErrorCancel: () -> Unit,
    onErrorTryAgain: () -> Unit,
    errorDescription: String? = null,
) {
    PetKaDialog(
        title = errorTitle,
        onDismiss = onErrorCancel,
        titleMaxLines = 3,
        subtitle = errorSubtitle,
        subtitleMaxLines = 1,
        onPrimaryClick = onErrorTryAgain,
        primaryText = retryButtonText,
        secondaryText = cancelButtonText,
        image = {
            // The error drawable sits above the texts.
            Image(painter = painterResource(R.drawable.ic_error))
        },
        description = errorDescription,
    )
}

/**
 * The app's dialog: optional image, title and subtitle, and up to two text buttons (secondary,
 * then primary). The secondary button does what dismissing does unless it has its own action.
 * Both line limits fall back to 5; the dialog is centred over a 40% dim.
 */
@Composable
fun PetKaDialog(
    title: CharSequence,
    onDismiss: () -> Unit,
    onSecondaryClick: (() -> Unit)? = onDismiss,
    titleMaxLines: Int = 5,
    subtitle: CharSequence? = null,
    subtitleMaxLines: Int = 5,
    onPrimaryClick: (() -> Unit)? = null,
    primaryText: CharSequence? = null,
    secondaryText: CharSequence? = null,
    image: (@Composable ColumnScope.() -> Unit)? = null,
    properties: DialogProperties = DialogProperties(),
    gravity: Int = Gravity.CENTER,
    dimAmount: Float = 0.4f,
    description: String? = null,
) {
    Dialog(onDismissRequest = onDismiss, properties = properties) {
        PetKaDialogContent(
            dialogGravity = gravity,
            dimAmount = dimAmount,
            topContent = image,
            title = title,
            titleMaxLines = titleMaxLines,
            subTitle = subtitle,
            subTitleMaxLines = subtitleMaxLines,
            dismissButtonText = secondaryText,
            confirmButtonText = primaryText,
            onDismissButtonClick = onSecondaryClick ?: onDismiss,
            onConfirm = onPrimaryClick,
            testTag = description,
        )
    }
}

/**
 * A process under way: the looping paws animation, the title and subtitle, and no buttons.
 */
@Composable
fun ProcessDialog(
    title: CharSequence,
    subtitle: CharSequence? = null,
    description: String? = null,
) {
    // The looping paws animation replaces the image slot while the process runs.
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.paws_loading_animation))
    PetKaDialog(
        title = title,
        onDismiss = ProcessDialogDismiss,
        titleMaxLines = 3,
        subtitle = subtitle,
        subtitleMaxLines = 3,
        image = {
            LottieAnimation(
                composition = composition.value,
                modifier = Modifier.size(64.dp),
                iterations = LottieConstants.IterateForever,
            )
        },
        description = description,
    )
}

/** A running process cannot be dismissed. */
private val ProcessDialogDismiss: () -> Unit = {}
