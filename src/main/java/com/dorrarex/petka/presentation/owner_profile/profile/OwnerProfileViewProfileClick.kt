/*
 * Click callback forwarding a view-profile tap to the view model's onViewProfileClick handler.
 */
package com.dorrarex.petka.presentation.owner_profile.profile

import app.core.OwnerProfileViewModel

internal class OwnerProfileViewProfileClick(private val viewModel: OwnerProfileViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onViewProfileClick()
    }
}
