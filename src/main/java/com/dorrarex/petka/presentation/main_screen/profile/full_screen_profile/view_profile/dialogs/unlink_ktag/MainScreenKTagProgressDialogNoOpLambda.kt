/*
 * A shared () -> Unit whose invoke does nothing.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.dialogs.unlink_ktag

internal object MainScreenKTagProgressDialogNoOpLambda : Function0<Unit> {
    override fun invoke() {

    }
}
