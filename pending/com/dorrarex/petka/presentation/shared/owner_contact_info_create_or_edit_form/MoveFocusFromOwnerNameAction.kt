/*
 * Ignores its bd4 argument and calls f(6) on the focus manager, which must be a d or the cast
 * throws.
 */
package com.dorrarex.petka.presentation.shared.owner_contact_info_create_or_edit_form

import androidx.compose.ui.focus.d
import app.core.bd4
import app.core.zb3

internal class MoveFocusFromOwnerNameAction(private val focusManager: zb3) :
    (bd4) -> Unit {

    override operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: bd4) {
        (focusManager as d).f(6)
    }
}
