/*
 * Draws the profile's top bar: a single back button whose tap reaches the view model's onBackClick
 * through OwnerProfileBackClick.
 */
package com.dorrarex.petka.presentation.owner_profile.profile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.core.OwnerProfileViewModel
import com.dorrarex.petka.presentation.components.image_buttons.BackButton
import com.dorrarex.petka.presentation.components.statusBarPadding

@Composable
internal fun OwnerProfileTopBar(viewModel: OwnerProfileViewModel) {
    val modifier = Modifier
    val vertical = 8.dp
    // The 16 dp start and 8 dp vertical padding precede statusBarPadding, so they sit outside it.
    Box(modifier = modifier.padding(start = 16.dp, top = vertical, bottom = vertical).statusBarPadding()) {
        BackButton(OwnerProfileBackClick(viewModel))
    }
}
