package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.edit_profile

import app.core.AppColors
import app.core.StringResources
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.scroll.defaultDisappearingToolbarContent
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors

/**
 * Toolbar content for the edit-profile screen: the screen title drawn in the toolbarContent
 * colour.
 */
internal object EditProfileScreenLambda1 : Function2<androidx.compose.runtime.d, Int, Unit> {
    override fun invoke(p1: androidx.compose.runtime.d, p2: Int) {
        if ((p2 and 0xb) == 2) {
            val skippingComposer = p1 as androidx.compose.runtime.e
            if (skippingComposer.y()) {
                skippingComposer.S()
                return
            }
        }
        val title = StringResources.get(R.string.main_screen_edit_profile_title, p1)
        val composer = p1 as androidx.compose.runtime.e
        // The Z call and q(false) bracket the single colour read; keep them adjacent.
        composer.Z(-703116517)
        val colors = composer.k(LocalUiKitColors) as AppColors
        composer.q(false)
        defaultDisappearingToolbarContent(
            title,
            null,
            false,
            colors.toolbarContent,
            false,
            p1,
            384,
            18
        )
    }
}
