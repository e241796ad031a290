/*
 * Click callback forwarding an account-card tap to the view model's onMyKCardClick handler.
 */
package com.dorrarex.petka.presentation.owner_profile.profile

import app.core.OwnerProfileViewModel

internal class OwnerProfileMyKCardClick(private val viewModel: OwnerProfileViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onMyKCardClick()
    }
}
