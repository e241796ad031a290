/*
 * Draws the third-party code title as a content header with 8dp of top padding.
 */
package com.dorrarex.petka.presentation.about.third_party_code

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.scroll.DefaultContentHeaderContent

@Composable
internal fun ThirdPartyCodeHeader(paddingValues: PaddingValues) {
    // Uses the same string resource as the third-party code card and the toolbar title, so all
    // three show the same text.
    DefaultContentHeaderContent(
        stringResource(R.string.about_third_party_code_title),
        modifier = Modifier.padding(top = 8.dp),
        false
    )
}
