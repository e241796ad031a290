/*
 * Click handler that forwards to onBack on the given view model.
 */
package com.dorrarex.petka.presentation.dev

import app.core.DevViewModel

class DevContentBackAction(private val viewModel: DevViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onBack()
    }
}
