/*
 * Closes the error dialog by setting the shared flag it was given to false, and changes nothing
 * else.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile

import app.core.fq5

class DismissErrorDialogAction(
    private val shouldShowErrorDialog: fq5<Boolean>,
) : () -> Unit {
    override fun invoke() {
        shouldShowErrorDialog.value = false
    }
}
