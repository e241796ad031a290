/*
 * Holds every argument of one PhoneNumberField call, so the call can be replayed later as a
 * (composer, flags) lambda. invoke ignores the flags it receives and reuses the stored values.
 */
package com.dorrarex.petka.presentation.components.text_fields

import androidx.compose.runtime.d
import app.core.BitPacking
import app.core.cd4
import app.core.vl5
import app.core.x4a

/**
 * changed and changed1 are the caller's two masks, and defaultFlags is passed on unchanged.
 */
internal class PhoneNumberFieldContent(
    private val phoneNumber: String,
    private val onPhoneNumberChanged: (String) -> Unit,
    private val label: String,
    private val expandedLabel: String,
    private val isPhoneNumberInvalid: Boolean,
    private val onFocusLost: () -> Unit,
    private val errorLabel: String,
    private val modifier: vl5?,
    private val visualTransformation: x4a?,
    private val imeAction: Int,
    private val keyboardActions: cd4?,
    private val changed: Int,
    private val changed1: Int,
    private val defaultFlags: Int,
) : (d, Int) -> Unit {

    override fun invoke(
        composer: d,
        flags: Int,
    ) {
        // Bit 0 is forced on in changed before packing. changed1 is packed as it is.
        PhoneNumberField(phoneNumber, onPhoneNumberChanged, label, expandedLabel, isPhoneNumberInvalid, onFocusLost, errorLabel, modifier, visualTransformation, imeAction, keyboardActions, composer, BitPacking.packBits(changed or 0b1), BitPacking.packBits(changed1), defaultFlags)
    }

}
