package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.edit_profile

import app.core.BoxScope2
import app.core.StringResources
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.scroll.defaultContentHeaderContent

/**
 * Header content showing the same title string as EditProfileScreenLambda1.
 */
internal object EditProfileScreenLambda2 : Function3<BoxScope2, androidx.compose.runtime.d, Int, Unit> {
    override fun invoke(p1: BoxScope2, p2: androidx.compose.runtime.d, p3: Int) {
        // This form tests p3 with mask 0x51 (bits 0, 4 and 6) against 16, not 0xb against 2.
        if ((p3 and 0x51) == 16) {
            val composer = p2 as androidx.compose.runtime.e
            if (composer.y()) {
                composer.S()
                return
            }
        }
        defaultContentHeaderContent(
            StringResources.get(R.string.main_screen_edit_profile_title, p2),
            null,
            false,
            p2,
            384,
            2
        )
    }
}
