/*
 * Composes the validation-error preview for one invalid flag inside UiKitTheme. The mask tests
 * choose between impl.S() and the theme call. Each pass stores a new wrapper built from
 * changedFlags on impl.s().
 */
package com.dorrarex.petka.presentation.components.text_fields

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import app.core.BitPacking
import app.core.ComposableUtils

internal class PhoneNumberValidationErrorWrapper(
    private val isPhoneNumberInvalid: Boolean,
    private val changed: Int,
) : (d, Int) -> Unit {

    override fun invoke(
        composer: d,
        flags: Int,
    ) {
        // changedFlags packs changed with bit 0 set, and it is what the next copy receives.
        val changedFlags = BitPacking.packBits(changed or 0b1)
        val impl = composer as e
        impl.a0(178883747)

        // Compare the flag with the remembered one unless the caller already reported its state
        val changed2 = if (changedFlags and 0b1110 == 0) (if (impl.h(isPhoneNumberInvalid)) 0b100 else 0b10) or changedFlags else changedFlags
        // Only a mask whose bits 0 to 3, ignoring bit 2, read 0b10 can skip. Any other value runs
        // the theme call.
        if (changed2 and 0b1011 == 0b10 && impl.y()) {
            impl.S()
        } else {
            // The content lambda is keyed 398937978. The other theme arguments are constants.
            UiKitTheme(null, null, false, ComposableUtils.composableLambda(impl, 398937978, true, PhoneNumberValidationErrorContent(isPhoneNumberInvalid)), impl, 3072, 7)
        }

        // Register this block to run again on recomposition
        impl.s()?.d_2 = PhoneNumberValidationErrorWrapper(isPhoneNumberInvalid, changedFlags)
    }

}
