/*
 * Stateless composable lambda that shows NecessarySettingsMissingDialogContent and passes it two
 * callback singletons whose invoke does nothing.
 */
package com.dorrarex.petka.presentation.main_screen.permissions.dialogs

import androidx.compose.runtime.Composer

internal object NecessarySettingsMissingDialogContentLambda1 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if (changed and 11 != 2 || !composer.skipping) {
            // The same two singleton instances are passed on every call, so these arguments never
            // differ between recompositions.
            NecessarySettingsMissingDialogContent(NecessarySettingsMissingDialogContentLambda1Param1, NecessarySettingsMissingDialogContentLambda1Param2, composer, 54)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
