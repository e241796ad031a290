package com.dorrarex.petka.presentation.components.dialogs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.e
import com.airbnb.lottie.compose.c
import com.dorrarex.petka.R
import app.core.ComposableUtils
import app.core.DialogOptions
import app.core.RawResSpec

/**
 * Each parameter owns a 3-bit slot in changed and dirty (title 0xe, subtitle 0x70, and so on, each
 * 3 bits higher). Bit i of default marks parameter i+1 as omitted.
 */
fun ErrorDialog(
    errorTitle: String,
    errorSubtitle: String,
    retryButtonText: String,
    cancelButtonText: String,
    onErrorCancel: () -> Unit,
    onErrorTryAgain: () -> Unit,
    errorDescription: String?,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    val composerImpl = composer as e
    composerImpl.a0(-1430571583)
    // Collect the "changed" bits of every parameter so the call can be skipped when nothing changed
    var dirty = if ((default and 1) != 0) {
        // An omitted title forces its slot to 6 without consulting the composer. A slot the caller
        // already filled (nonzero under 0xe) is kept unchanged.
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (composerImpl.g(errorTitle)) 4 else 2) or changed
    } else {
        changed
    }
    if ((default and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.g(errorSubtitle)) 32 else 16)
    }
    if ((default and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.g(retryButtonText)) 256 else 128)
    }
    if ((default and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.g(cancelButtonText)) 2048 else 1024)
    }
    if ((default and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (composerImpl.i(onErrorCancel)) 16384 else 8192)
    }
    if ((default and 0x20) != 0) {
        dirty = dirty or 196608
    } else if ((0x70000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.i(onErrorTryAgain)) 131072 else 65536)
    }
    // The description is the seventh parameter, so it uses default bit 0x40 and slot 0x380000.
    val descriptionDefault = default and 0x40
    var description = errorDescription
    if (descriptionDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (composerImpl.g(errorDescription)) 1048576 else 524288)
    }
    // The mask keeps bit 0 plus the lowest and highest bit of all seven slots. 599186 is every
    // slot's lowest bit alone, for example all slots at 2. A slot of 4 fails the test and the
    // dialog is redrawn.
    if ((0x2db6db and dirty) == 599186 && composerImpl.y()) {
        composerImpl.S()
    } else {
        // The description falls back to null only on this path. The restart below receives this
        // resolved value.
        if (descriptionDefault != 0) {
            description = null
        }
        // The shifts move ErrorDialog slots to PetKaDialog positions. For example, subtitle 0x70
        // shl 9 gives 0xe000, retry text 0x380 shl 15 gives 0x1c00000, and description 0x380000
        // shr 9 gives 0x1c00 in the second flag word.
        val shiftedRight = dirty shr 9
        val shiftedLeft = dirty shl 15
        // Default mask 7172 (0x1c04) marks onSecondaryClick, properties, gravity and dimAmount as
        // omitted. The null, 0 and 0.0f passed for them are therefore replaced by onDismiss,
        // DialogOptions(3), 17 and 0.4f.
        PetKaDialog(
            errorTitle,
            onErrorCancel,
            null,
            3,
            errorSubtitle,
            1,
            onErrorTryAgain,
            retryButtonText,
            cancelButtonText,
            SavingDialogLambdas.lambda1,
            null,
            0,
            0.0f,
            description,
            composerImpl,
            0x30000000 or (dirty and 0xe) or (shiftedRight and 0x70) or (0xe000 and (dirty shl 9)) or
                ((dirty shl 3) and 0x380000) or (0x1c00000 and shiftedLeft) or (shiftedLeft and 0xe000000),
            shiftedRight and 0x1c00,
            7172
        )
    }
    // The restart lambda gets the original changed and default, so omitted arguments are resolved
    // again on every rerun.
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = ErrorDialogRestart(
            errorTitle,
            errorSubtitle,
            retryButtonText,
            cancelButtonText,
            onErrorCancel,
            onErrorTryAgain,
            description,
            changed,
            default
        )
    }
}

/**
 * Bit i of default replaces parameter i+1 with its fallback. Slots for parameters 11 onwards live
 * in changed1.
 */
fun PetKaDialog(
    title: CharSequence,
    onDismiss: () -> Unit,
    onSecondaryClick: (() -> Unit)?,
    titleMaxLines: Int,
    subtitle: CharSequence?,
    subtitleMaxLines: Int,
    onPrimaryClick: (() -> Unit)?,
    primaryText: CharSequence?,
    secondaryText: CharSequence?,
    image: Function3<*, *, *, *>?,
    properties: DialogOptions?,
    gravity: Int,
    dimAmount: Float,
    description: String?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    default: Int,
) {
    val composerImpl = composer as e
    composerImpl.a0(2025140694)
    // Parameters whose default bit is set are replaced by their default values
    var secondaryClick: (() -> Unit)? = onDismiss
    var dirty: Int
    if ((default and 4) != 0) {
        // Clearing the slot bits stops the replaced argument from being reported as
        // caller-supplied.
        dirty = changed and 0x380.inv()
    } else {
        secondaryClick = onSecondaryClick
        dirty = changed
    }
    var titleLines = titleMaxLines
    // Both line limits fall back to 5 when omitted.
    var subtitleLines = 5
    if ((default and 8) != 0) {
        dirty = dirty and 0x1c00.inv()
        titleLines = 5
    }
    val subtitleText = if ((default and 0x10) != 0) {
        null
    } else {
        subtitle
    }
    if ((default and 0x20) != 0) {
        dirty = dirty and 0x70000.inv()
    } else {
        subtitleLines = subtitleMaxLines
    }
    val primaryClick = if ((default and 0x40) != 0) {
        null
    } else {
        onPrimaryClick
    }
    val primary = if ((default and 0x80) != 0) {
        null
    } else {
        primaryText
    }
    val secondary = if ((default and 0x100) != 0) {
        null
    } else {
        secondaryText
    }
    val imageContent = if ((default and 0x200) != 0) {
        null
    } else {
        image
    }
    val options = if ((default and 0x400) != 0) {
        DialogOptions(3)
    } else {
        properties
    }
    var dialogGravity = gravity
    if ((default and 0x800) != 0) {
        dialogGravity = 17
    }
    var dialogDim = dimAmount
    if ((default and 0x1000) != 0) {
        dialogDim = 0.4f
    }
    val dialogDescription = if ((default and 0x2000) != 0) {
        null
    } else {
        description
    }
    // The onDismiss slot 0x70 shr 3 becomes 0xe, and the properties slot (0xe in changed1) shl 3
    // becomes 0x70.
    androidx.compose.ui.window.b.a(
        onDismiss,
        options,
        ComposableUtils.composableLambda(
            composerImpl,
            -1684520033,
            true,
            PetKaDialogContent(
                dialogGravity,
                dialogDim,
                dialogDescription,
                imageContent,
                secondary,
                primary,
                title,
                titleLines,
                subtitleText,
                subtitleLines,
                secondaryClick,
                primaryClick
            )
        ),
        composerImpl,
        ((dirty shr 3) and 0xe) or 0x180 or ((changed1 shl 3) and 0x70),
        0
    )
    val scope = composerImpl.s()
    if (scope != null) {
        // Resolved values are stored, yet default is passed unchanged. A fallback is therefore
        // applied again on restart and gives the same value.
        scope.d = PetKaDialogRestart(
            title,
            onDismiss,
            secondaryClick,
            titleLines,
            subtitleText,
            subtitleLines,
            primaryClick,
            primary,
            secondary,
            imageContent,
            options,
            dialogGravity,
            dialogDim,
            dialogDescription,
            changed,
            changed1,
            default
        )
    }
}

/**
 * Default bits 2 and 4 turn subtitle and description into null.
 */
fun ProcessDialog(
    title: CharSequence,
    subtitle: CharSequence?,
    description: String?,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    val composerImpl = composer as e
    composerImpl.a0(-1841081294)
    val subtitleText = if ((default and 2) != 0) {
        null
    } else {
        subtitle
    }
    val dialogDescription = if ((default and 4) != 0) {
        null
    } else {
        description
    }
    // The looping paws animation replaces the image slot while the process runs.
    val animation = R.raw.paws_loading_animation
    val composition = c.e(RawResSpec(animation), composerImpl)
    // Default mask 7620 (0x1dc4) omits both clicks, both button texts, properties, gravity and
    // dim, so no buttons are shown. The secondary action falls back to ProcessDialogDismiss.
    PetKaDialog(
        title,
        ProcessDialogDismiss,
        null,
        3,
        subtitleText,
        3,
        null,
        null,
        null,
        ComposableUtils.composableLambda(composerImpl, -1770688775, true, ProcessDialogAnimation(composition)),
        null,
        0,
        0.0f,
        dialogDescription,
        composerImpl,
        805339192,
        (changed shl 3) and 0x1c00,
        7620
    )
    // The description slot 0x380 shl 3 lands at 0x1c00, its position in PetKaDialog's second flag
    // word.
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = ProcessDialogRestart(title, subtitleText, dialogDescription, changed, default)
    }
}
