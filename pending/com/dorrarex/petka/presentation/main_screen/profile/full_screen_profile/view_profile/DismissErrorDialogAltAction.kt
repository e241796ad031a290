/*
 * Closes the error dialog in the same way as DismissErrorDialogAction, by writing false to the
 * shared flag it holds.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile

import app.core.fq5

class DismissErrorDialogAltAction(
    private val shouldShowErrorDialog: fq5<Boolean>,
) : () -> Unit {
    override fun invoke() {
        shouldShowErrorDialog.value = false
    }
}
