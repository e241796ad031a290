/*
 * Click callback that forwards a back tap to the view model's onBackClick handler.
 */
package com.dorrarex.petka.presentation.owner_profile.profile

import app.core.OwnerProfileViewModel

internal class OwnerProfileBackClick(private val viewModel: OwnerProfileViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onBackClick()
    }
}
