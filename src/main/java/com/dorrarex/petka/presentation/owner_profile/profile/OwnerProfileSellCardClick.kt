/*
 * Click callback forwarding a sell-card tap to the view model's onSellCardClick handler.
 */
package com.dorrarex.petka.presentation.owner_profile.profile

import app.core.OwnerProfileViewModel

internal class OwnerProfileSellCardClick(private val viewModel: OwnerProfileViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onSellCardClick()
    }
}
