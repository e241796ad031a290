/*
 * Composable content that renders the owner contact info form on a fresh state built from an empty
 * ContactInfoDraft, with a no-op callback and the incoming modifier.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.dorrarex.petka.presentation.shared.owner_contact_info_create_or_edit_form.OwnerContactInfoCreateOrEditFormContent
import app.core.ContactInfoDraft
import app.core.Modifier2
import app.core.OwnerContactInfoCreateOrEditFormState

@Suppress("MagicNumber", "MaxLineLength")
internal object LostModeTurningOnLambda5 :
    Function3<Modifier2, Composer, Int, Unit> {
    override fun invoke(it: Modifier2, composer: Composer, changed: Int) {
        var dirty = changed
        // Records whether the modifier changed.
        if (dirty and 0x0e == 0) {
            dirty = dirty or if ((composer as ComposerImpl).changed(it)) 4 else 2
        }
        // Worked case: changed = 0x10 with an unchanged modifier gives dirty = 0x12, which masks
        // to 0x12 and can skip; a changed modifier gives 0x14, masking to 0x10, so the form
        // recomposes.
        if (dirty and 0x5b != 0x12 || !(composer as ComposerImpl).skipping) {
            // Dirty bits are shifted six places for the callee: 0x12 becomes 0x480, masked to
            // 0x080, then or 0x30 gives 0xB0.
            OwnerContactInfoCreateOrEditFormContent(
                OwnerContactInfoCreateOrEditFormState(ContactInfoDraft()),
                {},
                it,
                composer,
                dirty shl 6 and 0x380 or 0x30,
                0,
            )
        } else {
            (composer as ComposerImpl).skipToGroupEnd()
        }
    }
}
