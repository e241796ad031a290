/*
 * Wraps OwnerContactInfoPreviewContent for one OwnerContactInfo in UiKitTheme. Flag bits and y()
 * decide whether to draw the content or call S(). Afterwards a fresh copy of this object is
 * registered on the group returned by s().
 */
package com.dorrarex.petka.presentation.shared.owner_contact_info_create_or_edit_form

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import app.core.OwnerContactInfo
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import app.core.as7
import app.core.ca1

internal class OwnerContactInfoPreviewComposable(
    private val ownerPreviewContactInfo: OwnerContactInfo,
    private val changed: Int,
) : (d, Int) -> Unit {

    override fun invoke(composer: d, changed: Int) {
        val a1 = as7.a(this.changed or 0x01)

        var bits = a1
        composer as e
        composer.a0(1975496031)
        // g() is consulted only when bits 0x0E are clear. For example, an a1 of 0x01 becomes 0x05
        // if g returns true, and 0x03 otherwise.
        if ((a1 and 0x0E) == 0) {
            bits = a1 or if (composer.g(ownerPreviewContactInfo)) 0x04 else 0x02
        }
        // The content is drawn unless the masked bits equal exactly 2 and y() is true. For
        // example, 0x03 and 0x0B gives 0x03, so the content is drawn.
        if ((bits and 0x0B) != 2 || !composer.y()) {
            UiKitTheme(
                null,
                null,
                false,
                ca1.b(composer, 1994645110, true, OwnerContactInfoPreviewContent(ownerPreviewContactInfo)),
                composer,
                3072,
                7,
            )
        } else {
            composer.S()
        }
        // recompose this preview with the same arguments
        val endRestartGroup = composer.s()
        if (endRestartGroup != null) {
            // The copy keeps a1, so the next run starts from the flags already computed; when s()
            // returns null, nothing is stored.
            endRestartGroup.d_2 = OwnerContactInfoPreviewComposable(ownerPreviewContactInfo, a1)
        }
    }
}
