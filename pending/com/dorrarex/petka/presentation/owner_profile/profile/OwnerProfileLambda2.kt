/*
 * Holds a composable lambda that draws the content header with the owner profile title, using
 * padding supplied by its caller.
 */
package com.dorrarex.petka.presentation.owner_profile.profile

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.scroll.defaultContentHeaderContent

internal object OwnerProfileLambda2 {
    /**
     * Whatever headerPadding the caller passes is applied through Modifier.padding, insetting the
     * header by exactly that amount.
     */
    val content: @Composable (PaddingValues) -> Unit = { headerPadding ->
        defaultContentHeaderContent(
            title = stringResource(
                id = R.string.owner_profile_title,
            ), modifier = Modifier.padding(headerPadding)
        )
    }
}
