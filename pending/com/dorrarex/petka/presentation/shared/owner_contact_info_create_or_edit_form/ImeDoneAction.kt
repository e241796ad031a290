/*
 * Passes the focus manager to zb3.a, then, when the keyboard controller is non-null, casts it to
 * uc2 and calls a().
 */
package com.dorrarex.petka.presentation.shared.owner_contact_info_create_or_edit_form

import app.core.bd4
import app.core.ds8
import app.core.uc2
import app.core.zb3

internal class ImeDoneAction(
    private val focusManager: zb3,
    private val keyboardController: ds8?
) : (bd4) -> Unit {

    override operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: bd4) {
        zb3.a(focusManager)
        (keyboardController as uc2?)?.a()
    }
}
