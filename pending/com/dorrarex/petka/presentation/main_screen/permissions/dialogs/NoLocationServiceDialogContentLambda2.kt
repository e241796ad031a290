/*
 * Stateless composable lambda that shows NoLocationServiceDialogContentForVolunteer and passes it
 * two callback singletons that do nothing.
 */
package com.dorrarex.petka.presentation.main_screen.permissions.dialogs

import androidx.compose.runtime.Composer

internal object NoLocationServiceDialogContentLambda2 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if (changed and 11 != 2 || !composer.skipping) {
            // Both arguments are singleton objects, so every recomposition hands over identical
            // instances.
            NoLocationServiceDialogContentForVolunteer(NoLocationServiceDialogContentLambda2Param1, NoLocationServiceDialogContentLambda2Param2, composer, 54)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
