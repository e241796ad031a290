/*
 * Wraps the preview's render call as a (Composer, Int) lambda that keeps the modifier and changed
 * flags it was created with.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main.quick_actions

import androidx.compose.runtime.Composer
import app.core.as7
import app.core.vl5

private class QuickActionsPreviewRenderContent(
    private val preview: QuickActionsPreview,
    private val modifier: vl5,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // The stored changed value gets its lowest bit set before it goes through as7.a.
        preview.render(modifier, composer, as7.a(changed or 0b1))
    }
}
