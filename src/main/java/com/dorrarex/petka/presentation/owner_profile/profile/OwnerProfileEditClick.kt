/*
 * Click callback forwarding an edit tap to the view model's onEditClick handler.
 */
package com.dorrarex.petka.presentation.owner_profile.profile

import app.core.OwnerProfileViewModel

internal class OwnerProfileEditClick(private val viewModel: OwnerProfileViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onEditClick()
    }
}
