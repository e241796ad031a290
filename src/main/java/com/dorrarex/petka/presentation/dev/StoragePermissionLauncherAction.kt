/*
 * Click handler that asks the view model to recheckPermissions.
 */
package com.dorrarex.petka.presentation.dev

import app.core.DevViewModel

class StoragePermissionLauncherAction(private val viewModel: DevViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.recheckPermissions()
    }
}
