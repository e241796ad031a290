/*
 * Holds the arguments of one PetPhotoField call and calls PetPhotoField again with them when
 * invoked with a Composer. The incoming flags argument is ignored, and the stored changed value,
 * with its lowest bit forced on, goes through BitPacking.packBits.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.fields

import android.net.Uri
import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.Modifier2

internal class PetPhotoFieldUpdate(
    private val modifier: Modifier2,
    private val photoUri: Uri?,
    private val onTakenPhoto: (Uri) -> Unit,
    private val onPickedPhoto: (Uri) -> Unit,
    private val onDeletePhoto: () -> Unit,
    private val shouldShowEmojis: Boolean,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        PetPhotoField(modifier, photoUri, onTakenPhoto, onPickedPhoto, onDeletePhoto, shouldShowEmojis, composer, BitPacking.packBits(changed or 1), defaults)
    }
}
