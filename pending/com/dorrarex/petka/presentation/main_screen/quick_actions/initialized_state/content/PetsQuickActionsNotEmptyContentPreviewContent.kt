/*
 * Preview body that returns normally only after calling S(), when the masked flags equal 2 and y()
 * holds; every other path throws.
 */
package com.dorrarex.petka.presentation.main_screen.quick_actions.initialized_state.content

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import app.core.PreviewConfig

internal class PetsQuickActionsNotEmptyContentPreviewContent(config: PreviewConfig?) : (d, Int) -> Unit {

    override fun invoke(composer: d, changed: Int) {
        // For example, a changed of 2 gives 2 and 0xb = 2 and passes, while a changed of 3 gives 3
        // and falls through.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as e
            if (composerImpl.y()) {
                composerImpl.S()
                return
            }
        }
        throw NullPointerException()
    }
}
