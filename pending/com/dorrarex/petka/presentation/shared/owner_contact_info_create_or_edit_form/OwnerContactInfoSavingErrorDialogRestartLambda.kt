/*
 * Holds the saving result, both callbacks and the `$$changed` flags, so that invoke can call
 * OwnerContactInfoSavingErrorDialog again with the same arguments and the given Composer. The
 * flags get their lowest bit set before BitPacking packs them, and the Int argument p2 is not
 * used.
 */
package com.dorrarex.petka.presentation.shared.owner_contact_info_create_or_edit_form

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.CreateOrUpdateResult

internal class OwnerContactInfoSavingErrorDialogRestartLambda(
        val `$savingResult`: CreateOrUpdateResult,
        val `$onCancel`: Function0<Unit>,
        val `$onTryAgain`: Function0<Unit>,
        val `$$changed`: Int
) : Function2<Composer?, Int?, Unit> {
    override fun invoke(p1: Composer?, p2: Int?) {
        OwnerContactInfoSavingErrorDialog(
            `$savingResult`,
            `$onCancel`,
            `$onTryAgain`,
            p1,
            BitPacking.packBits(`$$changed` or 1)
        )
    }
}
