/*
 * Returns the title string for a prohibited lost-mode action, chosen from the action type held by
 * the wrapped ActionProhibitedInLostMode value.
 */
package com.dorrarex.petka.presentation.main_screen.atoms.error_dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.core.StringResources
import com.dorrarex.petka.R

internal class ActionProhibitedTitle(
    private val outer: ErrorDialogType.ActionProhibitedInLostMode
) : Function2<Composer, Int, String> {

    override fun invoke(composer: Composer, changed: Int): String {
        (composer as ComposerImpl).Z(-1762527544)
        val s = StringResources.stringResource(
            when (outer.actionType) {
                ActionType.KTAG_DISCONNECTION -> R.string.error_dialog_cannot_disconnect_lost_ktag_title
                ActionType.PROFILE_DELETION -> R.string.error_dialog_cannot_delete_lost_pet_title
            },
            composer
        )
        composer.q(false)
        return s
    }
}
