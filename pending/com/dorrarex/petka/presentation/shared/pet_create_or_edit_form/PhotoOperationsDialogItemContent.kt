/*
 * Stores the arguments of one PhotoOperationsDialogItem call and replays them with the composer
 * passed to invoke, leaving the int argument unread.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import app.core.BitPacking
import app.core.Modifier2

internal class PhotoOperationsDialogItemContent(
    private val modifier: Modifier2?,
    private val icon: Int,
    private val title: Int,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val default: Int
) : Function2<androidx.compose.runtime.d?, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.d?, i: Int) {
        PhotoOperationsDialogItem(
            icon = icon,
            title = title,
            changed = BitPacking.updateChangedFlags(changed or 0x00000001),
            default = default,
            composer = composer,
            modifier = modifier,
            onClick = onClick
        )
    }
}
