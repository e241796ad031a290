/*
 * Holds a composable lambda that fills a disappearing toolbar slot with the owner profile title.
 */
package com.dorrarex.petka.presentation.owner_profile.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.scroll.defaultDisappearingToolbarContent

internal object OwnerProfileLambda1 {
    val content: @Composable () -> Unit = {
        defaultDisappearingToolbarContent(
            title = stringResource(
                id = R.string.owner_profile_title
            )
        )
    }
}
