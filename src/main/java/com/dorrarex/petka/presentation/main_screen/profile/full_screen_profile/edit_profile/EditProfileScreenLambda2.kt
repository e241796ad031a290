/*
 * Header content that receives PaddingValues and shows DefaultContentHeaderContent with adaptive
 * content padding off. Its title string resource is the same one EditProfileScreenLambda1 uses.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.edit_profile

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.scroll.DefaultContentHeaderContent

internal val EditProfileScreenLambda2: @Composable (PaddingValues) -> Unit = {
        DefaultContentHeaderContent(
            stringResource(R.string.main_screen_edit_profile_title),
            adaptiveContentPadding = false,
        )
}
