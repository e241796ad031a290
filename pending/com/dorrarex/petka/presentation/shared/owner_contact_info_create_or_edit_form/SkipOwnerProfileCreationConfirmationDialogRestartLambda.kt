/*
 * Holds the three callbacks and the `$$changed` flags, so that invoke can call
 * SkipOwnerProfileCreationConfirmationDialog again with the same callbacks and the given Composer.
 * The flags get their lowest bit set before BitPacking packs them, and the Int argument p2 is
 * ignored.
 */
package com.dorrarex.petka.presentation.shared.owner_contact_info_create_or_edit_form

import androidx.compose.runtime.Composer
import app.core.BitPacking

internal class SkipOwnerProfileCreationConfirmationDialogRestartLambda(
        val `$onDismiss`: Function0<Unit>,
        val `$onSkip`: Function0<Unit>,
        val `$onContinueProfileCreation`: Function0<Unit>,
        val `$$changed`: Int
) : Function2<Composer?, Int?, Unit> {
    override fun invoke(p1: Composer?, p2: Int?) {
        SkipOwnerProfileCreationConfirmationDialog(
            `$onDismiss`,
            `$onSkip`,
            `$onContinueProfileCreation`,
            p1,
            BitPacking.packBits(`$$changed` or 1)
        )
    }
}
