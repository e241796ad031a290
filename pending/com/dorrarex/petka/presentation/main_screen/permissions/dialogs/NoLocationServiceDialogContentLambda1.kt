/*
 * Stateless composable lambda that shows NoLocationServiceDialogContentForOwner and passes it two
 * callback singletons that do nothing.
 */
package com.dorrarex.petka.presentation.main_screen.permissions.dialogs

import androidx.compose.runtime.Composer

internal object NoLocationServiceDialogContentLambda1 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if (changed and 11 != 2 || !composer.skipping) {
            NoLocationServiceDialogContentForOwner(NoLocationServiceDialogContentLambda1Param1, NoLocationServiceDialogContentLambda1Param2, composer, 54)
        } else {
            // Leaves the output composed earlier in place instead of calling the dialog content
            // again.
            composer.skipToGroupEnd()
        }
    }
}
