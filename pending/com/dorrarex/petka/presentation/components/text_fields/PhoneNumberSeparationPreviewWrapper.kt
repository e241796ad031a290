/*
 * Composes the separation preview for one length inside UiKitTheme. The mask tests decide whether
 * impl.S() runs instead of the theme call. Each pass ends by storing a new wrapper built from
 * changedFlags, not changed2, on impl.s().
 */
package com.dorrarex.petka.presentation.components.text_fields

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import app.core.BitPacking
import app.core.ComposableUtils

internal class PhoneNumberSeparationPreviewWrapper(
    private val phoneNumberLength: Int,
    private val changed: Int,
) : (d, Int) -> Unit {

    override fun invoke(
        composer: d,
        flags: Int,
    ) {
        // changedFlags packs changed with bit 0 set, and it is what the next copy receives.
        val changedFlags = BitPacking.packBits(changed or 0b1)
        val impl = composer as e
        impl.a0(498585633)

        // Compare the length with the remembered one unless the caller already reported its state
        val changed2 = if (changedFlags and 0b1110 == 0) (if (impl.e(phoneNumberLength)) 0b100 else 0b10) or changedFlags else changedFlags
        // Only a mask whose bits 0 to 3, ignoring bit 2, read 0b10 can skip. Any other value runs
        // the theme call.
        if (changed2 and 0b1011 == 0b10 && impl.y()) {
            impl.S()
        } else {
            // The content lambda is keyed 977678186. The other theme arguments are constants.
            UiKitTheme(null, null, false, ComposableUtils.composableLambda(impl, 977678186, true, PhoneNumberSeparationPreviewContent(phoneNumberLength)), impl, 3072, 7)
        }

        // Register this block to run again on recomposition
        impl.s()?.d_2 = PhoneNumberSeparationPreviewWrapper(phoneNumberLength, changedFlags)
    }

}
