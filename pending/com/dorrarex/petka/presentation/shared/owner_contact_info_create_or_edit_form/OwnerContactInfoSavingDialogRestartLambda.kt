/*
 * Calls OwnerContactInfoSavingDialog again with the given Composer and the stored `$$changed`
 * flags, lowest bit set, packed by BitPacking; p2 is unused.
 */
package com.dorrarex.petka.presentation.shared.owner_contact_info_create_or_edit_form

import androidx.compose.runtime.Composer
import app.core.BitPacking

internal class OwnerContactInfoSavingDialogRestartLambda(val `$$changed`: Int) : Function2<Composer?, Int?, Unit> {
    override fun invoke(p1: Composer?, p2: Int?) {
        OwnerContactInfoSavingDialog(p1, BitPacking.packBits(`$$changed` or 1))
    }
}
