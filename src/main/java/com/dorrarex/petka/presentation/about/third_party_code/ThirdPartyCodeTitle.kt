/*
 * Puts the third-party code title into the disappearing toolbar, passing a plain Modifier and
 * false as its third argument.
 */
package com.dorrarex.petka.presentation.about.third_party_code

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.scroll.DefaultDisappearingToolbarContent

@Composable
internal fun ThirdPartyCodeTitle() {
    DefaultDisappearingToolbarContent(stringResource(R.string.about_third_party_code_title), Modifier, false)
}
