/*
 * Draws the breed text field inside a container that hands it a modifier, showing only the text
 * half of the current breed pair. Typed text goes through a remembered PetBreedFieldOnTextChanged,
 * which wraps it into a pair and passes it to onChangeValue. The listener is remembered per
 * composition slot and rebuilt only when onChangeValue is a different object, so an unchanged
 * callback keeps the same listener instance across recompositions.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.fields

import androidx.compose.foundation.layout.w
import androidx.compose.runtime.Composer
import app.core.Modifier2
import app.core.ModifierCompanion
import app.core.StringResources
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.text_fields.kasperskyOutlinedTextField

class PetBreedFieldContent(
    private val value: Pair<Int, String>?,
    private val onChangeValue: Function1<Pair<Int, String?>?, kotlin.Unit>,
    private val enabled: Boolean,
    private val maxLength: Int
) : Function3<Modifier2, Composer, Int, kotlin.Unit> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(
        contentModifier: Modifier2,
        composer: Composer,
        changed: Int
    ) {
        // Mark whether the content modifier changed since the last composition
        val i = if (changed and 14 == 0) {
            changed or (if (composer.changed(contentModifier)) 4 else 2)
        } else {
            changed
        }
        // Skipping needs both the bit test and the composer's consent, for example i = 18 gives
        // (18 and 91) = 18 and skips, while i = 2 gives 2 and draws.
        if ((i and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The w.c result comes first and contentModifier is chained after it with then, so the
        // caller's modifier is applied on top.
        val modifier = w.c(ModifierCompanion, 1.0f).then(contentModifier)
        // A null breed pair gives null text, and the Int half is never shown.
        val text = value?.second
        // Reuse the remembered text listener while the callback stays the same
        composer.startReplaceableGroup(418393593)
        val callbackChanged = composer.changed(onChangeValue)
        var onValueChanged = composer.rememberedValue()
        // Composer.Empty means nothing is stored yet, as on the first composition, so a listener
        // is created then too.
        if (callbackChanged || onValueChanged === Composer.Empty) {
            onValueChanged = PetBreedFieldOnTextChanged(onChangeValue)
            composer.updateRememberedValue(onValueChanged)
        }
        composer.endReplaceableGroup()
        // Both labels come from string resources, and enabled and maxLength are passed through
        // unchanged.
        kasperskyOutlinedTextField(
            modifier,
            text,
            onValueChanged as Function1<String, kotlin.Unit>,
            StringResources.getString(
                R.string.pet_form_breed_label,
                composer
            ),
            StringResources.getString(
                R.string.pet_form_breed_label_expanded,
                composer
            ),
            null,
            false,
            false,
            false,
            enabled,
            null,
            null,
            null,
            null,
            null,
            maxLength,
            composer,
            0,
            0,
            32224
        )
    }
}
