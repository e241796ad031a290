/*
 * Click callback forwarding a remove-account tap to the view model's onDeleteAccountClick handler.
 */
package com.dorrarex.petka.presentation.owner_profile.profile

import app.core.OwnerProfileViewModel

internal class OwnerProfileDeleteAccountClick(private val viewModel: OwnerProfileViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onDeleteAccountClick()
    }
}
