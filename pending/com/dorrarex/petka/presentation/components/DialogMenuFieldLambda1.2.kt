package com.dorrarex.petka.presentation.components

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.core.ModifierCompanion
import app.core.StringResources
import app.core.ValueOption
import com.dorrarex.petka.presentation.components.text_fields.kasperskyOutlinedTextField

internal class DialogMenuFieldLambda1(
    private val selectedItem: ValueOption?,
    private val label: String?,
    private val expandedLabel: String?,
    private val placeholder: String?,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // When flags masked with 0xb equal 2 and y() is true, S() is called and nothing below
        // runs.
        if ((flags and 0xb) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.y()) {
                composerImpl.S()
                return
            }
        }
        val modifier = SizeKt.c(ModifierCompanion.INSTANCE, 1f)
        val item = selectedItem
        // item.label is used as a string resource id and is resolved only when an item is
        // selected.
        val number: Number? = if (item != null) item.label else null
        val composerImpl = composer as ComposerImpl
        composerImpl.Z(47708864)
        // With no selection, the text passed to the field is null.
        val text = if (number == null) null else StringResources.stringResource(number.toInt(), composerImpl)
        composerImpl.q(false)
        // The empty change callback drops edits, so the text only changes through selectedItem.
        kasperskyOutlinedTextField(modifier, text, {}, label, expandedLabel, placeholder, false, false,
            false, false, DialogMenuFieldLambdas.lambda1, null, null, null, null, 0, composerImpl, 100663686, 6, 64192)
    }
}
